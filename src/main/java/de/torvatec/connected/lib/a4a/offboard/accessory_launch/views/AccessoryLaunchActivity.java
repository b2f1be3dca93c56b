/*
 * Acts as an entry point with no content of its own. On creation it injects its view model and
 * starts the application's USB service. It opens the startup screen when the view model allows it,
 * then finishes.
 */
package de.torvatec.connected.lib.a4a.offboard.accessory_launch.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.startup.views.StartupActivity;

public class AccessoryLaunchActivity extends Activity {

    IAccessoryLaunchActivityViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede the shouldLaunchApp call below, which would otherwise dereference a null
        // viewModel.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        ((BMWOneA4AApplication) getApplication()).startConnectedCoreUsbService();
        if (viewModel.shouldLaunchApp()) {
            Intent intent = StartupActivity.createIntent(this);
            startActivity(intent);
        }
        // Runs on both branches, so the activity closes whether or not the startup screen was
        // opened.
        finish();
    }
}
