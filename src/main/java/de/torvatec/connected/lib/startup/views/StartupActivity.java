/*
 * Runs the startup flow: onCreate injects its fields from the startup component, subscribes to the
 * presenter's destinations before calling init, and turns each destination into a started activity
 * or a fragment in startup_container. Feedback and eula callbacks and the eula activity result go
 * to the presenter, which then emits the next destination. onDestroy unsubscribes, deinits the
 * presenter and releases the startup component.
 */
package de.torvatec.connected.lib.startup.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppManager;
import de.torvatec.connected.lib.configuration_manager.ConfigurationLoadingListener;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.feedback.FeedbackNavigator;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.routing.FirstUseDestination;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;

import rx.subscriptions.CompositeSubscription;

/**
 * Activity that is shown before any other content of the sdk is available.
 */
public class StartupActivity extends BaseActivity implements ConfigurationLoadingListener,
        FeedbackNavigator {

    /**
     * Request code for the eula activity, matched again in onActivityResult.
     */
    private static final int EULA_ACCEPTED = 1024;

    /**
     * Set by StartupActivityMembersInjector, so this and the next two fields stay null until the
     * injection in onCreate.
     */
    StartupPresenter presenter;

    CompositeSubscription subscription;

    HockeyAppController crashListener;

    /**
     * Gives the intent to start the StartupActivity
     *
     * @param context Current context.
     * @return The intent to start the StartupActivity
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, StartupActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the subscription below, because it sets presenter and subscription.
        ConnectedApplication.getInstance()
                .createStartupComponent()
                .inject(this);

        setContentView(R.layout.activity_startup);

        initHockeyApp();

        // Subscribed before presenter.init, since the relay drops destinations emitted while
        // nobody listens. The raw Action1 is why the value needs a cast.
        this.subscription.add(presenter.getScreenEvents().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object screenFlag) {
                navigateTo((FirstUseDestination) screenFlag);
            }
        }));

        presenter.init();
    }

    @Override
    protected void onDestroy() {
        // The view subscription goes first so no navigation runs while the presenter and component
        // are torn down.
        subscription.unsubscribe();
        presenter.deinit();
        // Released here, so each new onCreate gets a freshly created startup component.
        ConnectedApplication.getInstance().releaseStartupComponent();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // no back press on this screen
        this.handleBackPress();
    }

    @Override
    public void showFeedbackSubmitted() {
        // Moving on waits for the OK button of the dialog.
        showSafetyDialog();
    }

    @Override
    public void closeFeedback() {
        // Tracks the skip and leads to configuration loading.
        presenter.onFeedbackSkipped();
    }

    @Override
    public void onEulaResult(boolean accepted) {
        // Forwarded unchanged; true makes the presenter open the eula screen, false continues
        // routing.
        presenter.onEulaResult(accepted);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {

            case EULA_ACCEPTED:
                // Only RESULT_OK advances; a cancelled eula emits nothing and the screen stays as
                // it is. Other request codes are ignored.
                if (resultCode == RESULT_OK) {
                    presenter.navigateToNextScreen();
                }
                break;

            default:
        }
    }

    /**
     * Navigate to the desired activity.
     *
     * @param destination - destination screen that will be shown.
     */
    private void navigateTo(final FirstUseDestination destination) {
        // Started activities do not finish this one; the two fragment cases replace the container
        // content. Destinations without a case do nothing.
        switch (destination) {
            case FIRST_TIME_USE_TUTORIAL:
                startActivity(FirstTimeUseTutorialActivity.createIntent(this));
                break;
            case FIRST_TIME_USE_PERMISSIONS_SCREEN:
                startActivity(FirstTimeUsePermissionsActivity.createIntent(this));
                break;
            case NAVIGATION_DRAWER_SCREEN:
                startActivity(NavigationDrawerActivity.createVehicleIntent(this));
                break;
            case LOGIN_SCREEN:
                startActivity(LoginActivity.createIntent(this));
                break;
            case FEEDBACK_SCREEN:
                showFragment(FeedbackFragment.newInstance(false));
                break;
            case CONFIGURATION_LOADING:
                showFragment(ConfigurationLoadingFragment.newInstance());
                break;
            case ACCEPT_EULA_SCREEN:
                // Started for result so the outcome returns under EULA_ACCEPTED.
                startActivityForResult(AcceptEulaActivity.createIntent(this), EULA_ACCEPTED);
                break;
        }
    }

    /**
     * Showes the desired fragment for this activity.
     *
     * @param fragment - fragment to show
     */
    private void showFragment(final Fragment fragment) {
        // replace drops whatever fragment the container holds, so handleBackPress sees only the
        // latest one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.startup_container, fragment).commit();
    }

    private void showSafetyDialog() {
        // Not cancelable, so the OK button is the only way out and the only path to
        // onFeedbackAcknowledged.
        new AlertDialog.Builder(this)
                .setTitle(R.string.feedback_submitted)
                .setMessage(R.string.feedback_thank_you_for_submitting_feedback)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onFeedbackAcknowledged();
                    }
                }).show();
    }

    private void handleBackPress() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.startup_container);
        // Back is handled only while the feedback fragment is shown; with configuration loading or
        // an empty container it does nothing.
        if (fragment != null && fragment instanceof FeedbackFragment) {
            this.closeFeedback();
        }
    }

    private void initHockeyApp() {
        // Crash reporting is registered only when the resource flag is true; the cast needs
        // crashListener to be a HockeyAppManager.
        if (getResources().getBoolean(R.bool.HOCKEY_APP_ENABLED)) {
            net.hockeyapp.android.CrashManager.register(this,
                    getString(R.string.HOCKEY_APP_API_KEY),
                    (HockeyAppManager) crashListener);
        }
    }

}
