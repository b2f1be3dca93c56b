/*
 * Subscribes to the driver sync service's location lists as soon as it is built. It maps each list
 * to LocationInfo objects through the factory and republishes the result on a BehaviorSubject.
 * Subscribers get the latest mapped list at once, followed by every later one. An error from the
 * service is passed on and ends the stream for all subscribers.
 */
package de.torvatec.connected.lib.location.trip;

import com.google.common.collect.Lists;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

/**
 * Provides the locations observed from the driver sync service
 */

public class DriverSyncLocationsProvider implements LocationsProvider {

    private DriverSyncService driverSync;
    private LocationFactory locationFactory;
    /**
     * Holds the latest mapped list; after onError it delivers the error to new subscribers instead
     * of a list.
     */
    private rx.subjects.BehaviorSubject<List<LocationInfo>> locationsSubject = rx.subjects.BehaviorSubject.create();

    public DriverSyncLocationsProvider(DriverSyncService driverSync, LocationFactory locationFactory) {
        this.driverSync = driverSync;
        this.locationFactory = locationFactory;
        subscribeToLocations();
    }

    private void subscribeToLocations() {
        // Keeps only the newest list when emissions come faster than they are consumed, so
        // intermediate lists may be dropped.
        driverSync.observeLocations()
                .onBackpressureLatest()
                .subscribe(new rx.functions.Action1<List<Location2>>() {
                    @Override
                    public void call(List<Location2> locationsList) {
                        emitLocations(locationsList);
                    }

                    public void emitLocations(List<Location2> locationsList) {
                        // Lists.transform returns a lazy view, so every element read calls the
                        // factory again and yields a new LocationInfo. A factory that returns null
                        // for null, as DefaultLocationFactory does, leaves null entries.
                        locationsSubject.onNext(Lists.transform(locationsList, toLocationMapper()));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        locationsSubject.onError(error);
                    }
                });
    }

    @Override
    public rx.Observable<List<LocationInfo>> observeLocations() {
        return locationsSubject.asObservable();
    }

    private com.google.common.base.Function<Location2, LocationInfo> toLocationMapper() {
        return new com.google.common.base.Function<Location2, LocationInfo>() {
            @Override
            public LocationInfo apply(Location2 location) {
                return locationFactory.create(location);
            }
        };
    }
}
