/*
 * Drives the ConnectedDrive terms step. The view pushes checkbox states into acceptanceEvents, and
 * init forwards each one into readChecked and tracks checks. acceptTerms stores the EULA status
 * and tracks the accept click. init must run before events are pushed, because acceptanceEvents
 * keeps no value for later subscribers.
 */
package de.torvatec.connected.lib.eula.viewmodel.steps;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;

import rx.Observable;

/**
 * Controller for the ConnectedDrive terms screen.
 */

public class ConnectedDriveTermsViewModel implements ConnectedDriveTermsContract {

    private PublishRelay<Boolean> acceptanceEvents = PublishRelay.create();
    /**
     * Starts at false and replays the latest value to each new subscriber of getReadChecked.
     */
    private BehaviorRelay<Boolean> readChecked = BehaviorRelay.create(false);

    private ConfigurationManager appConfiguration;
    private AnalyticsTracker tracker;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ConnectedDriveTermsViewModel(ConfigurationManager configurationManager,
                                        AnalyticsTracker analyticsTracker,
                                        rx.subscriptions.CompositeSubscription innerSubscriptions) {
        this.appConfiguration = configurationManager;
        this.tracker = analyticsTracker;
        this.subscriptions = innerSubscriptions;
    }

    @Override
    public String getTermsVersion() {
        return appConfiguration.getLanguage();
    }

    @Override
    public Relay<Boolean, Boolean> getAcceptanceEvents() {
        return acceptanceEvents;
    }

    @Override
    public Observable<Boolean> getReadChecked() {
        return readChecked;
    }

    @Override
    public void acceptTerms() {
        // Stores the status locally with no remote call and does not look at readChecked first.
        appConfiguration.storeEulaStatus();
        tracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_ACCEPT_CLICKED);
    }

    @Override
    public void init() {
        subscriptions.add(acceptanceEvents.subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                readChecked.call(isChecked);
                if (isChecked) {
                    tracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_SCREEN_READ_TERMS_CHECKED);
                }
            }
        }));
    }

    @Override
    public void deinit() {
        // clear ends the current subscriptions but keeps the composite usable, so init can run
        // again after deinit.
        subscriptions.clear();
    }
}
