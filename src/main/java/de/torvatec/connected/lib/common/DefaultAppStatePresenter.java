/*
 * Merges safety-state, forced-upgrade and logout-reason streams into one stream of
 * SafetyDestination events, plus a stream of logout loading states for the activity to render.
 * init emits once on the init relay. Each onResume makes a new event relay and subscribes to the
 * three sources, onPause clears those subscriptions and deinit ends the subscription set. The URL
 * from the latest forced-upgrade info is kept in a field so the activity can read it when it
 * handles the matching event.
 */
package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.SafetyDestination;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.login.LoginService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class DefaultAppStatePresenter implements AppStatePresenter {

    private static final Logger logger = LoggerFactory.getLogger("console");
    /**
     * A PublishRelay keeps no state: loading states emitted while nothing is subscribed, such as
     * during pause, are never delivered.
     */
    private com.jakewharton.rxrelay.PublishRelay<LoadingState> loadingStates = com.jakewharton.rxrelay.PublishRelay.create();
    /**
     * Null until the first onResume and replaced on each later one; a BehaviorRelay hands its
     * latest event to a new subscriber.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<SafetyDestination> eventSubject;
    private rx.subjects.Subject<Boolean, Boolean> safetyStateSubject;
    private rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> forcedUpgradeSubject;
    private com.jakewharton.rxrelay.Relay<Singleton, Singleton> initSubject;
    private Observable<LogoutReason> logoutReasons;
    private LoginService logoutUseCase;
    private AnalyticsTracker tracker;
    private String upgradeUrl;
    private CompositeSubscription subscriptions;

    public DefaultAppStatePresenter(rx.subjects.Subject<Boolean, Boolean> safetyStateSubject,
                                    rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> forcedUpgradeSubject,
                                    com.jakewharton.rxrelay.Relay<Singleton, Singleton> initSubject,
                                    Observable<LogoutReason> logoutReasons,
                                    LoginService logoutUseCase,
                                    AnalyticsTracker tracker, CompositeSubscription subscriptions) {
        this.safetyStateSubject = safetyStateSubject;
        this.forcedUpgradeSubject = forcedUpgradeSubject;
        this.initSubject = initSubject;
        this.logoutReasons = logoutReasons;
        this.logoutUseCase = logoutUseCase;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
    }

    @Override
    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    @Override
    public Observable<SafetyDestination> getEvents() {
        // Returns the relay the last onResume created, or null before any onResume, so callers
        // must ask after resuming.
        return eventSubject;
    }

    @Override
    public Observable<LoadingState> getLoadingStates() {
        return loadingStates.asObservable();
    }

    @Override
    public void init() {
        initSubject.call(Singleton.INSTANCE);
    }

    @Override
    public void onResume() {
        tracker.track(AnalyticsEvent.APPLICATION_FOREGROUND);
        // A fresh relay means events from before a pause are not replayed to the next subscriber.
        eventSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        subscribeForcedUpgrade();
        subscribeSafetyScreen();
        subscribeLogout();
    }

    @Override
    public void onPause() {
        // Clearing leaves the set usable for the next onResume.
        subscriptions.clear();
    }

    @Override
    public void deinit() {
        // After unsubscribe a CompositeSubscription ends anything later added, so subscriptions
        // from a later onResume would stop at once.
        subscriptions.unsubscribe();
    }

    private void subscribeForcedUpgrade() {
        subscriptions.add(forcedUpgradeSubject.subscribe(info -> {
                    // The URL is stored before the event is emitted so a handler reading
                    // getUpgradeUrl sees the new value.
                    upgradeUrl = info.getUpgradeUrl();
                    eventSubject.call(SafetyDestination.SHOW_FORCED_UPGRADE_POP_UP);
                },
                error -> logger.warn("onError forced upgrade", error)));
    }

    private void subscribeSafetyScreen() {
        // Only changes pass, e.g. true, true, false emits SHOW_SAFETY_SCREEN then
        // DISMISS_SAFETY_SCREEN; the filter restarts with each onResume.
        subscriptions.add(safetyStateSubject.distinctUntilChanged().subscribe(isRequired -> {
                    if (isRequired) {
                        eventSubject.call(SafetyDestination.SHOW_SAFETY_SCREEN);
                    } else {
                        eventSubject.call(SafetyDestination.DISMISS_SAFETY_SCREEN);
                    }
                },
                error -> eventSubject.call(SafetyDestination.DISMISS_SAFETY_SCREEN)));
    }

    private void subscribeLogout() {
        subscriptions.add(logoutReasons.subscribe(reason -> {
            // Only USER_UNAUTHORIZED skips the loading dialog; every other reason shows progress.
            if (reason == LogoutReason.USER_UNAUTHORIZED) {
                logoutSilently(reason);
            } else {
                logoutWithLoading(reason);
            }
        }));
    }

    private void logoutSilently(LogoutReason reason) {
        // Failures are logged and still lead to the login screen, as the session is no longer authorized.
        logoutUseCase.logout(reason).subscribe(singleton -> eventSubject.call(SafetyDestination.LOGIN_SCREEN), error -> {
            logger.warn("onError silent logout", error);
            eventSubject.call(SafetyDestination.LOGIN_SCREEN);
        });
    }

    private void logoutWithLoading(LogoutReason reason) {
        // INIT_LOADING goes out before the logout call so the dialog is shown even if the call
        // completes synchronously.
        loadingStates.call(LoadingState.INIT_LOADING);

        logoutUseCase.logout(reason).subscribe(singleton -> {
            loadingStates.call(LoadingState.LOADING_COMPLETED);
            eventSubject.call(SafetyDestination.LOGIN_SCREEN);
        }, throwable -> {
            // On failure no LOGIN_SCREEN event is sent; the user stays and the activity shows an
            // error.
            loadingStates.call(LoadingState.LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE);
        });
    }
}
