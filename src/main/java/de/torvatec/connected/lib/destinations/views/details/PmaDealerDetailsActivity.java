/*
 * Shows details of a dealer destination. createIntent stores the name, a dealer contact and a
 * Route as extras, and onCreate inflates the shared destination details layout, then builds a
 * LocationDetailsFragment from those extras and places it in the container. It opens the fragment
 * the same way as NearbyDestinationDetailsActivity and differs only in which activity the Intent
 * starts.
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

public class PmaDealerDetailsActivity extends AuthenticatedActivity {

    public static Intent createIntent(Context context, String destinationName, DealerContact dealerContactInfo, Route chargingStationContactInfo) {
        Intent intent = new Intent(context, PmaDealerDetailsActivity.class);
        intent.putExtra("extraSelectedDestinationId", destinationName);
        // Both objects go in as Parcelables, and either may be null, in which case the fragment
        // receives null.
        intent.putExtra("extraSelectedDestinationDealerInfo", dealerContactInfo);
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

        LocationDetailsFragment fragment = LocationDetailsFragment.newInstanceWithInfo(
                getIntent().getStringExtra("extraSelectedDestinationId"),
                (DealerContact) getIntent().getParcelableExtra("extraSelectedDestinationDealerInfo"),
                (Route) getIntent().getParcelableExtra("extraSelectedDestinationChargingStationInfo")
                , false);


        // commit() is asynchronous, so the fragment is attached after this call returns, not
        // inside it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.destination_details_container, fragment).commit();
    }
}
