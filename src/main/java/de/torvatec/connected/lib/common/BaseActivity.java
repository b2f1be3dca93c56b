/*
 * Base for the app's screens that turns the app-state presenter's streams into UI: safety and
 * forced-upgrade dialogs, a logout loading dialog, navigation to login, and the window's secure
 * flag. The presenter is injected in onCreate, and this activity's create, resume, pause and
 * destroy drive its lifecycle. Event and loading subscriptions live only between resume and pause,
 * while the secure-flag subscription lasts from create to destroy. The presenter builds its event
 * stream in its own onResume, so observeState must run after presenter.onResume.
 */
package de.torvatec.connected.lib.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import javax.inject.Inject;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.A4ASafetyDialogFragment;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.routing.SafetyDestination;
import de.torvatec.connected.lib.upgrade.ForcedUpgradeDialogFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @Inject
    AppStatePresenter presenter;

    @Inject
    Observable<Boolean> secureFlagState;

    @Inject
    CompositeSubscription subscriptions;

    private Subscription secureFlagSubscription;
    private LoadingDialog logoutDialog;
    /**
     * Created once per activity; the isAdded checks on it keep show and dismiss from acting twice.
     */
    private A4ASafetyDialogFragment safetyDialog = A4ASafetyDialogFragment.newInstance();
    /**
     * Built lazily on the first forced-upgrade event, when the URL is known; later events reuse
     * this instance with that first URL.
     */
    private ForcedUpgradeDialogFragment forcedUpgradeDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before subscribeSecureFlag and presenter.init, which use the
        // injected fields.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        subscribeSecureFlag();
        logoutDialog = LoadingDialog.newInstance(getString(R.string.profile_logout), false);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
        // Must follow presenter.onResume: the default presenter creates a new event relay there,
        // and getEvents would otherwise return the previous relay or null.
        observeState();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onPause() {
        logoutDialog.onPause();
        presenter.onPause();
        // Clears rather than unsubscribes, so the same set can take new subscriptions in the next
        // onResume.
        subscriptions.clear();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.deinit();
        // Ends the secure-flag subscription made in onCreate, the only one kept across pause.
        secureFlagSubscription.unsubscribe();
        super.onDestroy();
    }


    private void observeState() {
        subscriptions.add(presenter.getEvents()
                .distinctUntilChanged()
                .subscribe(this::handleEvent, throwable -> {
                    // On a stream error the safety dialog is dismissed, since no further event
                    // would arrive to close it.
                    logger.debug("Dismissing A4A Safety Screen due to error", throwable);
                    dismissSafetyDialog();
                }));

        subscriptions.add(presenter.getLoadingStates().subscribe(state -> {
            // Loading states not listed here are ignored.
            switch (state) {
                case INIT_LOADING:
                    logger.warn("Started showing loading dialog for logout");
                    logoutDialog.show(getSupportFragmentManager(), "LogoutLoadingDialog");
                    break;
                case LOADING_COMPLETED:
                    logger.warn("Logout completed. Dismissing dialog. Taking user to Login Activity");
                    logoutDialog.dismiss();
                    startActivity(LoginActivity.createIntent(getApplicationContext()));
                    break;
                case LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE:
                    logger.error("Logout failed. Showing error dialog");
                    // On failure the dialog stays up with a retry message and no navigation
                    // happens.
                    logoutDialog.showErrorMessage(getString(R.string.something_went_wrong_please_try_again));
                    break;
            }
        }));
    }

    private void showSafetyDialog() {
        if (safetyDialog.isAdded()) {
            return;
        }
        safetyDialog.show(getSupportFragmentManager(), "Safety");
    }

    private void dismissSafetyDialog() {
        if (safetyDialog.isAdded()) {
            safetyDialog.dismiss();
        }
    }

    private void showForcedUpgradeDialog() {
        // The safety dialog takes precedence: while it is shown, a forced-upgrade event shows
        // nothing.
        if (safetyDialog.isAdded()) {
            return;
        }

        if (forcedUpgradeDialog == null) {
            forcedUpgradeDialog = ForcedUpgradeDialogFragment.newInstance(presenter.getUpgradeUrl());
        }

        // Keeps the same fragment instance from being shown twice.
        if (forcedUpgradeDialog.isAdded()) {
            return;
        }
        forcedUpgradeDialog.show(getSupportFragmentManager(), "ForcedUpgrade");
    }

    private void handleEvent(SafetyDestination destination) {
        switch (destination) {
            case SHOW_SAFETY_SCREEN:
                showSafetyDialog();
                break;
            case DISMISS_SAFETY_SCREEN:
                dismissSafetyDialog();
                break;
            case SHOW_FORCED_UPGRADE_POP_UP:
                showForcedUpgradeDialog();
                break;
            case LOGIN_SCREEN:
                // LoginActivity itself skips this so it does not start and finish itself.
                if (!(this instanceof LoginActivity)) {
                    startActivity(LoginActivity.createIntent(this));
                    finish();
                }
                break;
        }
    }

    private void subscribeSecureFlag() {
        secureFlagSubscription = secureFlagState.subscribe(this::setSecureFlag);
    }

    private void setSecureFlag(boolean enabled) {
        if (enabled) {
            // FLAG_SECURE blocks screenshots and display on non-secure outputs while the stream
            // reports true.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
