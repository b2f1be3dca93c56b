package de.torvatec.connected.lib.trips.views.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

public class TripDetailsActivity extends AuthenticatedActivity {

    /**
     * This extra key must match the one read in showSafetyDialog. If the extra is missing, the
     * fragment gets a null trip id.
     */
    public static Intent createIntent(Context context, String selectedTripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra("extraSelectedTripId", selectedTripId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);
        // Runs on first creation only; on recreation the restored details fragment is kept in the
        // container.
        if (savedInstanceState == null) {
            showSafetyDialog();
        }
    }

    // Places the trip details fragment for the selected trip into the container
    private void showSafetyDialog() {
        // Without a launching intent, nothing is placed in the container.
        if (getIntent() != null) {
            TripDetailsFragment tripDetailsFragment =
                    TripDetailsFragment.newInstance(getIntent().getStringExtra("extraSelectedTripId"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.trip_details_container, tripDetailsFragment)
                    .commit();
        }
    }
}
