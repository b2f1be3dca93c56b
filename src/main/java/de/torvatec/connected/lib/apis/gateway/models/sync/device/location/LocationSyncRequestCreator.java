/*
 * Maps a Location2 to a LocationSyncRequest, returning null and logging a warning when the
 * conversion throws a NullPointerException.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.location;

import de.torvatec.connected.lib.location.geocode.Location2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;

public class LocationSyncRequestCreator implements LocationSyncRequestFactory {
    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public LocationSyncRequest createLocationSyncRequest(Location2 location) {
        LocationSyncRequest locationRequest = null;
        try {
            // A one-element array lets the anonymous subscriber write the name, since it can only
            // capture effectively final locals. It holds the last name emitted before the
            // constructor call, or null if no name arrived or onError fired.
            final String[] names = new String[1];

            (location.observeName())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // do nothing
                    }

                    @Override
                    public void onNext(String name) {
                        storeName(name);
                    }

                    public void storeName(String name) {
                        names[0] = name;
                    }
                });

            // The catch below covers both a null getLocation() result and the id and address
            // checks in the LocationSyncRequest constructor.
            locationRequest = new LocationSyncRequest(location.getId(),
                location.getAddress(),
                location.getType(),
                names[0],
                location.getLocation().latitude,
                location.getLocation().longitude,
                location.getInteractionTime());
        } catch (NullPointerException exception) {
            logger.warn("Failed to create a LocationSyncRequest", exception);
        }
        return locationRequest;
    }
}
