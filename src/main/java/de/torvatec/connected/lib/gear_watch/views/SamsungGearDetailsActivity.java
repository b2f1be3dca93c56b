/*
 * Screen with two tappable entries, each opening a store listing through the injected
 * IntentFactory. If the factory throws UnspecifiedException, an error snackbar is shown on the
 * bound layout instead. onCreate must inflate the layout, inject dependencies and then bind views,
 * in that order, before either click handler can run.
 */
package de.torvatec.connected.lib.gear_watch.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;

public class SamsungGearDetailsActivity extends AuthenticatedActivity {

    /**
     * Injected dependency.
     * Launcher of samsung gear store from our app.
     */
    IntentFactory storeLauncher;

    /**
     * Set by the view binding at bind time and used as the snackbar anchor; it is null again after
     * unbind.
     */
    @BindView(AppResources.IdRes.samsung_gear_details_activity_layout)
    ViewGroup layout;

    public static Intent createIntent(Context context) {
        return new Intent(context, SamsungGearDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.activity_samsung_gear_details);
        ConnectedApplication.getInstance().getAppComponent().inject(this);

        // Binding must come after setContentView, because the required views are looked up in the
        // inflated layout and the lookup fails if they are absent.
        ButterKnife.bind(this);
    }

    /**
     * The annotation carries no id; the view binding attaches this method to the
     * connected_gear_app_view click, and the next method to connected_watch_face_app_view.
     */
    @OnClick
    public void openConnectedGearStoreListing() {
        try {
            startActivity(storeLauncher.samsungGearAppIntent());
        }catch (UnspecifiedException e) {
            showSafetyDialog();
        }
    }

    @OnClick
    public void openConnectedWatchFaceStoreListing() {
        try {
            startActivity(storeLauncher.samsungGearAppAlternateIntent());
        }catch (UnspecifiedException e) {
            showSafetyDialog();
        }
    }

    private void showSafetyDialog(){
        SnackbarUtils.makeError(
                layout,
                getString(AppResources.StringResources.unable_to_access_samsung_galaxy_store_error_message),
                Snackbar.LENGTH_LONG).show();
    }
}
