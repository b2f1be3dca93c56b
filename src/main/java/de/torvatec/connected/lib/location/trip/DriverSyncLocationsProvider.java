package de.torvatec.connected.lib.location.trip;

import com.google.a.b.k;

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
     * The single source handed out by observeLocations. Every list from the driver sync service is
     * pushed through it.
     */
    private rx.h.a_2<List<LocationInfo>> locationsSubject = rx.h.a_2.a();

    public DriverSyncLocationsProvider(DriverSyncService driverSync, LocationFactory locationFactory) {
        this.driverSync = driverSync;
        this.locationFactory = locationFactory;
        // Subscribing in the constructor starts observing the service as soon as the provider
        // exists, before anyone calls observeLocations.
        subscribeToLocations();
    }

    private void subscribeToLocations() {
        driverSync.observeLocations()
                .p()
                .d(new rx.c.b_2<List<Location2>>() {
                    @Override
                    public void call(List<Location2> locationsList) {
                        emitLocations(locationsList);
                    }

                    public void emitLocations(List<Location2> locationsList) {
                        locationsSubject.onNext(k.a(locationsList, toLocationMapper()));
                    }
                });
    }

    @Override
    public rx.e_2<List<LocationInfo>> observeLocations() {
        return locationsSubject.j();
    }

    /**
     * A new mapper is built for each list. It holds no state beyond the factory.
     */
    private com.google.a.a.c_2<Location2, LocationInfo> toLocationMapper() {
        return new com.google.a.a.c_2<Location2, LocationInfo>() {
            @Override
            public LocationInfo a(Location2 location) {
                // DefaultLocationFactory returns null for a null location, so this mapper passes
                // nulls through.
                return locationFactory.create(location);
            }
        };
    }
}
