/*
 * Backs the EULA screen with relays that the view binds to. After init, each boolean pushed into
 * consentCheckedStream is copied into consentChecked and its mirror, and checking the box is
 * tracked. The view reads the current state from the behavior relays. Agreeing accepts the terms
 * through the repository only for a logged-in user, while the tracking and the agree-click event
 * happen in every case. Opening a legal document tracks the choice and emits the matching
 * destination.
 */
package de.torvatec.connected.lib.eula.viewmodel;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;
import de.torvatec.connected.lib.usersession.UserSession;

/**
 * Provides rx-reactive elements for the EULA screen.
 */

public class EulaViewModel implements EulaViewModelContract {

    /**
     * Both behavior relays start at false, so a new subscriber sees unchecked before any input and
     * the latest value afterwards.
     */
    private BehaviorRelay<Boolean> consentChecked = BehaviorRelay.create(false);
    private BehaviorRelay<Boolean> consentCheckedMirror = BehaviorRelay.create(false);
    /**
     * This is a publish relay, so values pushed before init are lost because nothing is subscribed
     * to them yet.
     */
    private PublishRelay<Boolean> consentCheckedStream = PublishRelay.create();
    private PublishRelay<Singleton> agreeClicks = PublishRelay.create();
    private PublishRelay<LegalDestination> navigationEvents = PublishRelay.create();

    private EulaRepository termsAcceptor;
    private UserSession userSession;
    private AnalyticsTracker tracker;
    /**
     * Holds the consent subscription that init adds; deinit ends it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public EulaViewModel(EulaRepository termsAcceptor,
                         UserSession userSession,
                         AnalyticsTracker tracker,
                         rx.subscriptions.CompositeSubscription subscriptions) {
        this.termsAcceptor = termsAcceptor;
        this.userSession = userSession;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
    }

    @Override
    public void init() {
        subscribeToConsent();
    }

    @Override
    public void deinit() {
        // Unlike clear, unsubscribe leaves the CompositeSubscription unsubscribed, so anything a
        // second init adds to it is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    @Override
    public BehaviorRelay<Boolean> getConsentChecked() {
        return consentChecked;
    }

    @Override
    public BehaviorRelay<Boolean> getConsentCheckedMirror() {
        return consentCheckedMirror;
    }

    @Override
    public PublishRelay<Boolean> getConsentCheckedStream() {
        return consentCheckedStream;
    }

    @Override
    public void agreeToTerms() {
        // For a logged-out user only the remote acceptance is skipped; the click is still tracked
        // and the agree event still emitted.
        if (userSession.isLoggedIn()) {
            termsAcceptor.acceptTerms();
        }

        tracker.track(AnalyticsEvent.EULA_AGREE_BUTTON_CLICKED);
        agreeClicks.call(Singleton.INSTANCE);
    }

    @Override
    public PublishRelay<Singleton> getAgreeClicks() {
        return agreeClicks;
    }

    @Override
    public PublishRelay<LegalDestination> getNavigationEvents() {
        return navigationEvents;
    }

    @Override
    public void openLegalScreen(LegalDocument document) {

        // A document value with no matching case emits nothing and tracks nothing.
        switch (document) {
            case TERMS_OF_USE:
                tracker.track(AnalyticsEvent.EULA_TERMS_OF_USE_CLICKED);
                navigationEvents.call(LegalDestination.TERMS_OF_USE_SCREEN);
                break;
            case PRIVACY_POLICY:
                tracker.track(AnalyticsEvent.EULA_PRIVACY_POLICY_CLICKED);
                navigationEvents.call(LegalDestination.PRIVACY_POLICY_SCREEN);
                break;
            case CONNECTED_DRIVE_TERMS:
                tracker.track(AnalyticsEvent.EULA_CONNECTED_DRIVE_TERMS_CLICKED);
                navigationEvents.call(LegalDestination.CONNECTED_DRIVE_TERMS_SCREEN);
                break;
        }
    }

    private void subscribeToConsent() {
        subscriptions.add(consentCheckedStream.subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean isConsentChecked) {
                consentChecked.call(isConsentChecked);
                consentCheckedMirror.call(isConsentChecked);
                // Unchecking still updates both relays but is not tracked.
                if (isConsentChecked) {
                    tracker.track(AnalyticsEvent.EULA_CONSENT_CHECKBOX_CLICKED);
                }
            }
        }));
    }
}
