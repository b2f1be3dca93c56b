/*
 * Shows details of a nearby destination together with dealer contact and route data. createIntent
 * packs the name and the two Parcelable objects into extras, and onCreate inflates the shared
 * details layout and hands all three to a LocationDetailsFragment placed in its container. The
 * extras are written and read under the same three keys, so both sides must change together.
 */
package de.torvatec.connected.lib.destinations.views.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment;

public class NearbyDestinationDetailsActivity extends AuthenticatedActivity {

    public static Intent createIntent(Context context, String destinationName, DealerContact dealerContactInfo, Route chargingStationContactInfo) {
        Intent intent = new Intent(context, NearbyDestinationDetailsActivity.class);
        intent.putExtra("extraSelectedDestinationId", destinationName);
        intent.putExtra("extraSelectedDestinationDealerInfo", dealerContactInfo);
        // A Route goes in under the charging-station key, and whatever was passed, null included,
        // is what showSafetyDialog reads back.
        intent.putExtra("extraSelectedDestinationChargingStationInfo", chargingStationContactInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_details);

        showSafetyDialog();
    }

    private void showSafetyDialog() {
        if (getIntent() == null) {
            return;
        }


        // A missing extra comes through as null for that argument, and the last argument is always
        // false here.
        LocationDetailsFragment fragment = LocationDetailsFragment.newInstanceWithInfo(
                getIntent().getStringExtra("extraSelectedDestinationId"),
                (DealerContact) getIntent().getParcelableExtra("extraSelectedDestinationDealerInfo"),
                (Route) getIntent().getParcelableExtra("extraSelectedDestinationChargingStationInfo"),
                false);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.destination_details_container, fragment).commit();
    }
}
