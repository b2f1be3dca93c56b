/*
 * Turns app-side changes into watch state messages. The constructor subscribes to login, logout,
 * trip-list and vehicle events. Each handler reads a fresh message from the repository and pushes
 * it into a publish relay, which observeVehicleFinder exposes. Logout publishes the repository's
 * MODEL_CHANGE state, and every other event publishes currentState(). getVehicleFinder skips the
 * relay and reads the repository on demand, so callers can get the state without waiting for an
 * event.
 */
package de.torvatec.connected.lib.gear_watch.actions;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.List;

/**
 * {@link VehicleFinderStateProvider} implementation that updates the Samsung Gear Watch state,
 * depending on changes in the local data known to the app.
 * These events include:
 * <ul>
 * <li>login</li>
 * <li>logout</li>
 * <li>trip list changes</li>
 * <li>vehicle changes</li>
 * </ul>
 */

public class GearStateProvider implements VehicleFinderStateProvider {

    private LoginStatus loginStatus;
    private TripRepository trips;
    private EventBus eventBus;
    private GearWatchRepository gearWatchRepository;
    /**
     * Publish relay, so a subscriber receives only messages emitted after it subscribes; earlier
     * states are not replayed, which is why getVehicleFinder is needed to pull the current one.
     */
    private com.jakewharton.rxrelay.PublishRelay<GearMessage> stateSubject = com.jakewharton.rxrelay.PublishRelay.create();

    public GearStateProvider(LoginStatus loginStatus, TripRepository trips,
                             EventBus eventBus, GearWatchRepository gearWatchRepository) {
        this.loginStatus = loginStatus;
        this.trips = trips;
        this.eventBus = eventBus;
        this.gearWatchRepository = gearWatchRepository;
        // Subscriptions start only after every field is assigned, because a source that emits
        // during subscribe would run handlers that read gearWatchRepository and stateSubject. The
        // returned subscriptions are not stored, so this class never unsubscribes any of them.
        subscribeToLoginEvents();
        subscribeToTrips();
        subscribeToVehicles();
    }

    @Override
    public GearMessage getVehicleFinder() {
        return gearWatchRepository.vehicleFinderState();
    }

    @Override
    public rx.Observable<GearMessage> observeVehicleFinder() {
        return stateSubject.asObservable();
    }

    private void subscribeToLoginEvents() {
        loginStatus.onLoggedIn()
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleLoggedIn(aVoid);
                    }

                    private void handleLoggedIn(Void aVoid) {
                        GearMessage viewState = gearWatchRepository.currentState();
                        stateSubject.call(viewState);
                    }
                });

        loginStatus.onLoggedOut()
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handleLoggedOut(aVoid);
                    }

                    private void handleLoggedOut(Void aVoid) {
                        // Unlike the other three handlers, logout does not ask for currentState();
                        // it uses the same stateFor lookup that the socket controller uses for
                        // logged-out requests, with MODEL_CHANGE as the key.
                        GearMessage viewState = gearWatchRepository.stateFor(GearAction.MODEL_CHANGE);
                        stateSubject.call(viewState);
                    }
                });
    }

    private void subscribeToTrips() {
        trips.observeTrips()
                .subscribe(new rx.functions.Action1<List<Trip>>() {
                    @Override
                    public void call(List<Trip> trips) {
                        handleTripsChanged(trips);
                    }

                    private void handleTripsChanged(List<Trip> trips) {
                        // The emitted list is ignored and the repository is read again, so the
                        // message reflects whatever the repository holds when the emission
                        // arrives.
                        GearMessage viewState = gearWatchRepository.currentState();
                        stateSubject.call(viewState);
                    }
                });
    }

    private void subscribeToVehicles() {
        eventBus.observeType(Vehicle.class)
                .subscribe(new rx.functions.Action1<Vehicle>() {
                    @Override
                    public void call(Vehicle vehicle) {
                        handleVehicleChanged(vehicle);
                    }

                    private void handleVehicleChanged(Vehicle vehicle) {
                        // The Vehicle event only acts as a trigger; its payload is not passed on,
                        // and the message again comes from currentState().
                        GearMessage viewState = gearWatchRepository.currentState();
                        stateSubject.call(viewState);
                    }
                });
    }
}
