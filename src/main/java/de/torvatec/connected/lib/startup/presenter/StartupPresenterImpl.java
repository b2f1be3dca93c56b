/*
 * Decides which startup screen comes next and publishes each decision as a FirstUseDestination on
 * a relay that the view observes through getScreenEvents. init counts this launch and sends either
 * the feedback screen, when the new count is in feedbackLaunchCodes, or configuration loading;
 * both feedback callbacks then lead to configuration loading. onEulaResult and
 * navigateToNextScreen pick the eula, tutorial, permissions, drawer or login screen from the
 * StartupState flags. The relay does not replay, so the view must subscribe before init or the
 * first destination is lost.
 */
package de.torvatec.connected.lib.startup.presenter;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.routing.FirstUseDestination;
import de.torvatec.connected.lib.startup.state.StartupState;

import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of presenter for Startup Activity
 */
public class StartupPresenterImpl implements StartupPresenter {

    private StartupState startupState;
    private VersionProvider versionProvider;
    private AnalyticsTracker analytics;

    /**
     * A PublishRelay delivers only to current subscribers and keeps no last value.
     */
    private PublishRelay<FirstUseDestination> screenRelay = PublishRelay.create();
    /**
     * Compared with the count after incrementing, so a code of 1 means the very first launch.
     */
    private List<Integer> feedbackLaunchCodes;
    private CompositeSubscription subscriptions;

    /**
     * Constructor
     *
     * @param startupState       - state of startup manager
     * @param versionProvider - build model for checking SDK level.
     */
    public StartupPresenterImpl(StartupState startupState,
                                VersionProvider versionProvider,
                                AnalyticsTracker analytics,
                                List<Integer> feedbackLaunchCodes,
                                CompositeSubscription subscriptions) {
        this.startupState = startupState;
        this.versionProvider = versionProvider;
        this.analytics = analytics;
        this.feedbackLaunchCodes = feedbackLaunchCodes;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {
        // Tracked on every init, before the feedback decision.
        this.analytics.track(AnalyticsEvent.APPLICATION_STARTED);

        // isFeedbackRequired also raises the stored launch count, so every init call counts as one
        // launch.
        if (this.isFeedbackRequired()) {
            this.screenRelay.call(FirstUseDestination.FEEDBACK_SCREEN);
            this.analytics.track(AnalyticsEvent.FEEDBACK_PROMPT_SHOWN);
        } else {
            this.screenRelay.call(FirstUseDestination.CONFIGURATION_LOADING);
        }
    }

    @Override
    public void deinit() {
        // Once unsubscribed, a CompositeSubscription also unsubscribes anything added to it later.
        subscriptions.unsubscribe();
    }

    @Override
    public void onFeedbackSkipped() {
        this.analytics.track(AnalyticsEvent.FEEDBACK_PROMPT_SKIPPED);
        this.screenRelay.call(FirstUseDestination.CONFIGURATION_LOADING);
    }

    @Override
    public void onFeedbackAcknowledged() {
        this.screenRelay.call(FirstUseDestination.CONFIGURATION_LOADING);
    }

    @Override
    public void onEulaResult(final boolean eulaResult) {
        // true opens the eula screen; false continues with the same routing used after the eula is
        // accepted.
        if(eulaResult) {
            this.screenRelay.call(FirstUseDestination.ACCEPT_EULA_SCREEN);
        } else {
            this.navigateToNextScreen();
        }

    }

    @Override
    public void navigateToNextScreen() {

        // Tutorial wins while first time use is not done, whatever the login state. Logged in with
        // a pin: permissions screen when the SDK is at least the minimum and isPermissionsRequired
        // is false, otherwise the drawer. Any other case goes to login.
        if (!this.startupState.isFirstTimeUseDone()) {
            this.screenRelay.call(FirstUseDestination.FIRST_TIME_USE_TUTORIAL);
        } else {
            if (this.startupState.isLoggedIn() && this.startupState.isPinSet()) {
                if (versionProvider.isAtLeastMinSdk() && !this.startupState.isPermissionsRequired()) {
                    this.screenRelay.call(FirstUseDestination.FIRST_TIME_USE_PERMISSIONS_SCREEN);
                } else {
                    this.screenRelay.call(FirstUseDestination.NAVIGATION_DRAWER_SCREEN);
                }
            } else {
                this.screenRelay.call(FirstUseDestination.LOGIN_SCREEN);
            }
        }
    }

    @Override
    public Observable<FirstUseDestination> getScreenEvents() {
        return this.screenRelay.asObservable();
    }

    private boolean isFeedbackRequired() {
        // Example: with codes [3, 10] and a stored count of 2, the count becomes 3 and feedback is
        // required; the next launch gives 4 and it is not.
        final int launchCount = this.startupState.incrementLaunchCount();
        return feedbackLaunchCodes.contains(launchCount);
    }

}
