/*
 * Drives a legal settings menu. Its entries are the LegalDocument values filtered by resource
 * flags. A click on an entry becomes an analytics event plus a navigation target on a subject the
 * view observes. Switch changes arrive on analyticsToggleChanges; each is tracked, written to
 * AnalyticsToggle and republished on analyticsEnabled. The constructor seeds analyticsEnabled from
 * the stored setting, so the first value the view sees is that setting rather than the initial
 * true.
 */
package de.torvatec.connected.lib.settings.view_models.legal;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LegalMenuViewModelImpl implements LegalMenuViewModel {

    /**
     * Holds the current analytics tracking state.
     */
    private BehaviorSubject<Boolean> analyticsEnabled = BehaviorSubject.create(true);

    /**
     * A PublishSubject drops clicks emitted while nothing is subscribed, so the view must
     * subscribe before the user can click.
     */
    private PublishSubject<LegalDestination> navigation = PublishSubject.create();

    /**
     * Inbound channel: the view pushes switch states here with onNext, and the subscription made
     * in the constructor handles each one.
     */
    private PublishSubject<Boolean> analyticsToggleChanges = PublishSubject.create();

    private AnalyticsTracker analyticsTracker;

    private AnalyticsToggle analyticsToggle;

    private Resources resources;

    public LegalMenuViewModelImpl(AnalyticsTracker analyticsTracker, AnalyticsToggle analyticsToggle, Resources resources) {
        this.analyticsTracker = analyticsTracker;
        this.analyticsToggle = analyticsToggle;
        this.resources = resources;

        // Seeding comes first, so analyticsEnabled already holds the stored value when the view
        // subscribes. The subscription must exist before the view pushes any change, or the
        // PublishSubject drops it.
        initAnalyticsEnabled();
        subscribeToAnalyticsToggleChanges();
    }

    @Override
    public PublishSubject<LegalDestination> getNavigation() {
        return navigation;
    }

    @Override
    public PublishSubject<Boolean> getAnalyticsToggleChanges() {
        return analyticsToggleChanges;
    }

    @Override
    public BehaviorSubject<Boolean> getAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Override
    public void onDocumentClicked(LegalDocument legalDocument) {
        // Each handled case records its event before emitting its navigation target.
        // ANALYTICS_TOGGLE_SWITCH has no case, so a click on it does nothing. A null document
        // throws NullPointerException at the switch.
        switch (legalDocument) {
            case TERMS_OF_USE:
                analyticsTracker.track(AnalyticsEvent.TERMS_OF_USE_CLICKED);
                navigation.onNext(LegalDestination.TERMS_OF_USE_SCREEN);
                break;

            case PRIVACY_POLICY:
                analyticsTracker.track(AnalyticsEvent.PRIVACY_POLICY_CLICKED);
                navigation.onNext(LegalDestination.PRIVACY_POLICY_SCREEN);
                break;

            case CONNECTED_DRIVE_TERMS:
                analyticsTracker.track(AnalyticsEvent.CONNECTED_DRIVE_TERMS_CLICKED);
                navigation.onNext(LegalDestination.CONNECTED_DRIVE_TERMS_SCREEN);
                break;

            case IMPRINT:
                analyticsTracker.track(AnalyticsEvent.IMPRINT_CLICKED);
                navigation.onNext(LegalDestination.IMPRINT_SCREEN);
                break;

            case LICENSE_INFORMATION:
                analyticsTracker.track(AnalyticsEvent.LICENSE_INFORMATION_CLICKED);
                navigation.onNext(LegalDestination.LICENSE_INFORMATION_SCREEN);
                break;

            case LEARNED_DESTINATIONS:
                analyticsTracker.track(AnalyticsEvent.LEARNED_DESTINATIONS_CLICKED);
                navigation.onNext(LegalDestination.LEARNED_DESTINATIONS_SCREEN);
                break;

            case DELETE_ALL_PERSONAL_DATA:
                analyticsTracker.track(AnalyticsEvent.DELETE_ALL_DATA_CLICKED);
                navigation.onNext(LegalDestination.DELETE_ALL_PERSONAL_DATA_DIALOG);
                break;

        }
    }

    @Override
    public List<LegalDocument> getDocuments() {
        // Copied into a LinkedList because the list from Arrays.asList has a fixed size and its
        // remove would throw UnsupportedOperationException. The order follows enum declaration
        // order.
        List<LegalDocument> result = new LinkedList<>(Arrays.asList(LegalDocument.values()));
        boolean shouldDisplayAnalyticsSwitch = resources.getBoolean(AppResources.BooleanResources.SHOULD_DISPLAY_ANALYTICS_SWITCH);
        // The flags have opposite meanings: the analytics switch stays only when its flag is true,
        // while the terms entry is removed when its flag is true. Example: both flags true removes
        // only CONNECTED_DRIVE_TERMS.
        if (!shouldDisplayAnalyticsSwitch) {
            result.remove(LegalDocument.ANALYTICS_TOGGLE_SWITCH);
        }
        if (resources.getBoolean(AppResources.BooleanResources.SHOULD_HIDE_CONNECTED_DRIVE_TERMS)) {
            result.remove(LegalDocument.CONNECTED_DRIVE_TERMS);
        }
        return result;
    }

    private void initAnalyticsEnabled() {
        analyticsEnabled.onNext(analyticsToggle.isTrackingEnabled());
    }

    private void subscribeToAnalyticsToggleChanges() {
        // For each value, in order: track the change, write it to AnalyticsToggle, then republish
        // it so observers of analyticsEnabled see the new state.
        analyticsToggleChanges.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isTrackingEnabled) {
                onAnalyticsToggled(isTrackingEnabled);
            }

            public void onAnalyticsToggled(Boolean isTrackingEnabled) {
                trackAnalyticsToggle(isTrackingEnabled);
                analyticsToggle.setTrackingEnabled(isTrackingEnabled);
                analyticsEnabled.onNext(isTrackingEnabled);
            }
        });
    }

    /**
     * true records the enabled event and false records the disabled event. A null Boolean from the
     * stream throws NullPointerException when it is unboxed for this call.
     */
    private void trackAnalyticsToggle(boolean isTrackingEnabled) {
        if (isTrackingEnabled) {
            analyticsTracker.track(AnalyticsEvent.TRACK_ANALYTICS_ENABLED);
        } else {
            analyticsTracker.track(AnalyticsEvent.TRACK_ANALYTICS_DISABLED);
        }
    }
}
