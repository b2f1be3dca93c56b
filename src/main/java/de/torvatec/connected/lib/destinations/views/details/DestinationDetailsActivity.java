/*
 * Shows the details of one destination: createIntent puts the destination name into an extra, and
 * onCreate inflates the details layout and places a LocationDetailsFragment for that name in its
 * container.
 */
package de.torvatec.connected.lib.destinations.views.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment;

public class DestinationDetailsActivity extends AuthenticatedActivity {

    public static Intent createIntent(Context context, String destinationName) {
        Intent intent = new Intent(context, DestinationDetailsActivity.class);
        // The key must match the one read back in showSafetyDialog, or the fragment receives a
        // null name.
        intent.putExtra("extraSelectedDestinationId", destinationName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_details);

        showSafetyDialog();
    }

    private void showSafetyDialog() {
        if(getIntent() == null) {
            return;
        }

        LocationDetailsFragment fragment = LocationDetailsFragment.newInstance
         (getIntent().getStringExtra("extraSelectedDestinationId"));

        // replace rather than add, so a recreated activity swaps out any fragment restored into
        // the container instead of stacking a second one.
        getSupportFragmentManager().beginTransaction()
         .replace(R.id.destination_details_container, fragment).commit();
    }
}
