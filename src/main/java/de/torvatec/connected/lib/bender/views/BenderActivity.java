/*
 * Shows the hidden diagnostics screen. After dependencies are injected and views bound, it fills
 * text views with the USID and with the stored destinations and trips as JSON from
 * BenderPresenter. It also wires the secure-flag switch and, when available, the leak-canary
 * switch to the presenter's relays. The share menu item sends the presenter's combined message
 * through IntentFactory, and a button opens BenderVehicleImageActivity. onDestroy tears down the
 * presenter, the screen's subscriptions and the injection component created in onCreate.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.error.UnspecifiedException;
import de.torvatec.connected.lib.intent.IntentFactory;

/**
 * Hidden secret of the app - the bender.
 */
public class BenderActivity extends AuthenticatedActivity {

    IntentFactory shareHelper;

    BenderPresenter presenter;

    rx.subscriptions.CompositeSubscription subscriptions;

    @BindView(AppResources.IdRes.bender_activity_layout)
    ViewGroup layout;

    @BindView(AppResources.IdRes.bender_usid_text_view)
    TextView usidTextView;

    @BindView(AppResources.IdRes.bender_destinations_header)
    TextView destinationsHeader;

    @BindView(AppResources.IdRes.bender_destinations_text_view)
    TextView destinationsTextView;

    @BindView(AppResources.IdRes.bender_trips_header)
    TextView tripsHeader;

    @BindView(AppResources.IdRes.bender_trips_text_view)
    TextView tripsTextView;

    @BindView(AppResources.IdRes.bender_secure_flag_section_switch)
    CompoundButton benderSecureFlagSwitch;

    @BindView(AppResources.IdRes.bender_leak_canary_section)
    ViewGroup leakCanarySection;

    @BindView(AppResources.IdRes.bender_leak_canary_switch)
    CompoundButton leakCanarySwitch;

    /**
     * Creates new intent for the bender activity.
     *
     * @param context context.
     * @return new intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BenderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before showSafetyDialog, which reads presenter and subscriptions;
        // the component created here is released in onDestroy.
        BMWOneA4AApplication.getInstance().createBackdoorComponent().inject(this);
        setContentView(AppResources.LayoutIds.activity_bender);
        // Binding comes after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        showSafetyDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.MenuIds.menu_bender, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (AppResources.IdRes.bender_share_menu_item == itemId) {
            try {
                // shareTextIntent can throw UnspecifiedException, in which case the screen shows
                // an error snackbar instead of starting a share.
                startActivity(shareHelper.shareTextIntent("Bender", presenter.getShareMessage()));
            } catch (UnspecifiedException e) {
                showShareError();
            }
        }

        // The super result is returned for every item, including the handled share item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // After this the presenter's relays no longer persist switch changes, and the screen's own
        // switch subscriptions end on the next line.
        presenter.deinit();
        subscriptions.unsubscribe();
        BMWOneA4AApplication.getInstance().releaseBackdoorComponent();
        super.onDestroy();
    }

    /**
     * This annotation carries no view ID; BenderActivityUnbinder attaches this handler to the
     * vehicle image button.
     */
    @OnClick
    public void onVehicleImageTesterButtonClicked() {
        startActivity(BenderVehicleImageActivity.createIntent(this));
    }

    private void showSafetyDialog() {
        usidTextView.setText(presenter.getUsid());
        destinationsHeader.setText(presenter.getDestinationsHeader());
        destinationsTextView.setText(presenter.getDestinationsJson());
        tripsHeader.setText(presenter.getTripsHeader());
        tripsTextView.setText(presenter.getTripsJson());

        // The switch is set from storage before subscribing, so it already shows the stored value
        // when its changes start feeding the presenter's relay.
        benderSecureFlagSwitch.setChecked(presenter.isSecureFlagEnabled());
        subscriptions.add(ViewObservables
                .checkedChanges(benderSecureFlagSwitch)
                .subscribe(presenter.getSecureFlagSubject()));

        // When leak canary is not available, the section's visibility is left as the layout
        // defines it and its switch is never subscribed, so its toggles reach nothing.
        if (presenter.isLeakCanaryAvailable()) {
            leakCanarySection.setVisibility(View.VISIBLE);

            leakCanarySwitch.setChecked(presenter.isLeakCanaryEnabled());
            subscriptions.add(ViewObservables
                    .checkedChanges(leakCanarySwitch)
                    .subscribe(presenter.getLeakCanarySubject()));
        }
    }

    private void showShareError() {
        // Shows a long error snackbar anchored to the root layout.
        SnackbarUtils
                .makeError(
                        layout,
                        getString(AppResources.StringResources.share_message_not_available_error_message),
                        Snackbar.LENGTH_LONG)
                .show();
    }
}
