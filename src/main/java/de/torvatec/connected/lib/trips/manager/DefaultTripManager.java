/*
 * Keeps a list of Trip wrappers in step with the trip models published by the sync service. The
 * constructor subscribes to that stream. Each new list disposes all current wrappers, builds fresh
 * ones through the factory and emits the new list through a BehaviorSubject, so observers get the
 * latest list on subscribing. The createTrip overloads update the sync service and wrap the
 * returned model, but do not add those wrappers to the managed list. deinit stops the subscription
 * and disposes the wrappers still held.
 */
package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.MainThread;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DefaultTripManager implements TripManager {

    private DriverSyncService tripSource;
    private TripFactory tripFactory;
    private CompositeSubscription subscriptions;
    private List<Trip> trips = new ArrayList<>();
    /**
     * Like trips, this is initialized before the constructor body, so a synchronous first emission
     * during subscribeToTrips finds both ready.
     */
    private rx.subjects.BehaviorSubject<List<Trip>> tripsSubject = rx.subjects.BehaviorSubject.create();

    public DefaultTripManager(DriverSyncService tripService, TripFactory tripFactory,
            CompositeSubscription subscriptions) {
        this.tripSource = tripService;
        this.tripFactory = tripFactory;
        this.subscriptions = subscriptions;
        subscribeToTrips();
    }

    private void subscribeToTrips() {
        subscriptions.add(tripSource.observeTrips().subscribe(new Action1<List<de.torvatec.connected.lib.trips.model.Trip>>() {
            @Override
            public void call(List<de.torvatec.connected.lib.trips.model.Trip> dbTrips) {
                onTripsChanged(dbTrips);
            }

            private void onTripsChanged(List<de.torvatec.connected.lib.trips.model.Trip> dbTrips) {
                // release all old trips
                for (Trip trip : trips) {
                    // Old wrappers are disposed before they are replaced so that their travel-time
                    // subscriptions end and stop updating objects no one observes.
                    trip.dispose();
                }

                // create all new trips
                trips = toTrips(dbTrips);
                // The list is emitted even when it is empty, so observers also learn that all
                // trips are gone.
                tripsSubject.onNext(trips);
            }
        }));
    }


    @Override
    @MainThread
    public Trip createTrip(LocationInfo address) {
        de.torvatec.connected.lib.trips.model.Trip trip = tripSource.updateTripById(address.getName());
        // The wrapper is returned to the caller only; it is not placed in trips, so deinit and
        // list updates never dispose it.
        return tripFactory.createTrip(trip);
    }

    @Override
    @MainThread
    public Trip createTrip(LocationInfo address, Date arrivalTime) {
        de.torvatec.connected.lib.trips.model.Trip trip = tripSource.updateTripWithDate(address.getName(), arrivalTime);
        return tripFactory.createTrip(trip);

    }

    @Override
    public Observable<List<Trip>> observeTrips() {
        return tripsSubject.asObservable();
    }

    @Override
    public void init() {
        // intentionally left blank
    }

    @Override
    public void deinit() {
        // This stops reacting to new trip lists and disposes the Trip wrappers that already exist.
        subscriptions.unsubscribe();
        // The list stays referenced after this; a second deinit would call dispose on the same
        // wrappers again.
        for (Trip trip : trips) {
            trip.dispose();
        }
    }

    private List<Trip> toTrips(List<de.torvatec.connected.lib.trips.model.Trip> trips) {
        // Wrappers keep the order of the incoming models, one per model.
        List<Trip> result = new ArrayList<Trip>();
        for (de.torvatec.connected.lib.trips.model.Trip trip : trips) {
            result.add(tripFactory.createTrip(trip));
        }
        return result;
    }



}
