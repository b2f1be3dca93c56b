/*
 * Screen that hosts the VIN verification fragment inside an authenticated activity. The action
 * bar's up arrow simply closes it.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import android.os.Bundle;
import android.view.MenuItem;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.common.AuthenticatedActivity;

public class AddVehicleActivity extends AuthenticatedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_add_vehicle);
        setupActionBar();
        // Runs on every onCreate, so after a recreation the fragment restored by the fragment
        // manager is replaced by a new one.
        showVinVerifyFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home/up only finishes the activity. Any other item returns false and is left to
                // other handlers.
                finish();
                result = true;
                break;
            default:
                break;
        }

        return result;
    }

    private void setupActionBar() {
        // The support action bar can be null, for example with a theme that has none, so it is
        // checked before use.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void showVinVerifyFragment() {
        VinVerifyFragment vinVerifyFragment = VinVerifyFragment.newInstance();

        getSupportFragmentManager().beginTransaction()
                .replace(IdRes.add_vehicle_container, vinVerifyFragment)
                .commit();
    }
}
