/*
 * Drives the EULA gate of configuration loading through three relays. Calling start() or pushing
 * to the accepted relay loads configurations, and the outcome is published either as a show-EULA
 * flag or as an error flag. When loading reports the EULA as not accepted, false is emitted at
 * once. When it reports accepted, the EULA items are saved, and true is emitted only if saving
 * returns true. If either step fails, the error flag is set and an error-screen event is tracked;
 * the next push to the accepted relay clears the flag before checking again.
 */
package de.torvatec.connected.lib.configuration_manager.eula;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;

import rx.functions.Action1;

/**
 * Presenter for eula activation.
 */
public class EulaPresenter implements EulaController {

    /**
     * Starts at false and replays its latest value to each new subscriber, so a view that binds
     * late still sees whether the error is showing.
     */
    private BehaviorRelay<Boolean> errorShown = BehaviorRelay.create(false);

    private PublishRelay<Boolean> showEulaAction = PublishRelay.create();

    private PublishRelay<Void> eulaAccepted = PublishRelay.create();

    private ConfigurationManager configurationManager;

    private AnalyticsTracker tracker;

    /**
     * Constructor.
     * 
     * @param configurationManager configurationManager.
     * @param tracker analytics tracker.
     */
    public EulaPresenter(ConfigurationManager configurationManager, AnalyticsTracker tracker) {
        this.configurationManager = configurationManager;
        this.tracker = tracker;
        // Subscribing here, rather than in start(), means retries pushed to the accepted relay run
        // a check even before start() is called.
        observeConfigurationLoaded();
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.torvatec.connected.lib.configuration_manager.eula.EulaController#start()
     */
    @Override
    public void start() {
        checkEulaAccepted();
    }

    private void checkEulaAccepted() {
        // Each call opens a new subscription that is not stored, so repeated retries run
        // independent loads.
        configurationManager.loadConfigurations()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isEulaAccepted) {
                        if (isEulaAccepted) {
                            checkTermsAccepted();
                        } else {
                            showEulaAction.call(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorShown.call(true);
                        tracker.track(AnalyticsEvent.EULA_ERROR_SCREEN_SHOWN);
                    }
                });
    }

    private void checkTermsAccepted() {
        configurationManager.saveEulaItems()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // A false result from saving emits nothing on either relay.
                        if (aBoolean) {
                            showEulaAction.call(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        errorShown.call(true);
                        tracker.track(AnalyticsEvent.EULA_ERROR_SCREEN_SHOWN);
                    }
                });
    }

    private void observeConfigurationLoaded() {
        eulaAccepted.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                errorShown.call(false);
                checkEulaAccepted();
            }
        });
    }

    @Override
    public PublishRelay<Void> getEulaAcceptedAction() {
        return eulaAccepted;
    }

    @Override
    public BehaviorRelay<Boolean> getErrorShown() {
        return errorShown;
    }

    @Override
    public PublishRelay<Boolean> getShowEulaAction() {
        return showEulaAction;
    }
}
