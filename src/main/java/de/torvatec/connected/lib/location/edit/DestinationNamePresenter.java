/*
 * Backs a destination-renaming dialog for one Location2. The constructor captures the location's
 * current name once and then sets up three internal subscriptions. Approve and cancel events only
 * record analytics events. Each text pushed into the name-input relay emits true or false on the
 * save-enabled relay, depending on whether the text is non-empty. Saving goes straight to the
 * driver sync service's renameLocation and records an edit event; it does not update the cached
 * destinationName.
 */
package de.torvatec.connected.lib.location.edit;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DestinationNamePresenter implements DestinationNameContract {

    /**
     * Location, whose name is displayed and manipulated.
     */
    private Location2 location;

    private AnalyticsTracker tracker;

    private DriverSyncService driverSync;

    /**
     * Holds only what observeName emitted synchronously during subscribe; it stays null if nothing
     * arrived before the immediate unsubscribe, and nothing later updates it.
     */
    private String destinationName;
    private PublishSubject<Void> approved = PublishSubject.create();
    private PublishSubject<Void> cancelled = PublishSubject.create();
    private PublishRelay<String> nameInput = PublishRelay.create();
    /**
     * A relay never terminates, and getSaveEnabled exposes it only as an Observable. It replays
     * nothing, so subscribers get no value until the first name input arrives.
     */
    private PublishRelay<Boolean> saveEnabled = PublishRelay.create();

    public DestinationNamePresenter(Location2 location, DriverSyncService driverSync, AnalyticsTracker tracker) {
        this.location = location;
        this.driverSync = driverSync;
        this.tracker = tracker;

        // Takes the current name once and unsubscribes right away.
        location.observeName().subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                onValueReceived((String) value);
            }

            public void onValueReceived(String value) {
                destinationName = value;
            }
        }).unsubscribe();

        // Runs after the name is captured. The returned Subscriptions are not kept, so these
        // handlers stay attached for the presenter's whole lifetime.
        subscribe();
    }

    @Override
    public PublishSubject<Void> getApproved() {
        return approved;
    }

    @Override
    public PublishSubject<Void> getCancelled() {
        return cancelled;
    }

    @Override
    public void saveDestinationName(String name) {
        // The name is passed on as given; the only empty-text check in this class is the one that
        // feeds saveEnabled.
        driverSync.renameLocation(location, name);
        tracker.track(AnalyticsEvent.DESTINATION_NAME_EDITED);
    }

    @Override
    public String getDestinationName() {
        return destinationName;
    }

    @Override
    public PublishRelay<String> getNameInput() {
        return nameInput;
    }

    @Override
    public Observable<Boolean> getSaveEnabled() {
        return saveEnabled;
    }

    private void subscribe() {

        // Raw Action1 is used, so each callback receives Object and casts it before calling a
        // typed helper; a value of the wrong type would fail with ClassCastException.
        approved.subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                onValueReceived((Void) value);
            }

            public void onValueReceived(Void value) {
                tracker.track(AnalyticsEvent.EDIT_LOCATION_DIALOG_APPROVED);
            }
        });

        cancelled.subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                onValueReceived((Void) value);
            }

            public void onValueReceived(Void value) {
                tracker.track(AnalyticsEvent.EDIT_LOCATION_DIALOG_CANCELLED);
            }
        });

        nameInput.subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                onValueReceived((String) value);
            }

            public void onValueReceived(String value) {
                // Example: an empty input emits false and "Home" emits true, once per input, even
                // when the result equals the previous one.
                saveEnabled.call(StringUtils.isNotEmpty(value));
            }
        });
    }
}
