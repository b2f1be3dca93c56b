/*
 * Shows the vehicle finder screen by inflating its layout after the authenticated base setup;
 * createIntent builds the explicit intent that opens it.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

public class VehicleFinderActivity extends AuthenticatedActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleFinderActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.activity_vehicle_finder);
    }
}
