/*
 * Declares the in-memory location store: adding single locations, by id, or from id-to-JSON maps;
 * lookup by id; recent selection; deletion with a record of deleted items; replacement from sync;
 * and streams of the whole list and of deletions.
 */
package de.torvatec.connected.lib.location.geocode;

import android.support.annotation.NonNull;


import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Location repository interface:
 * Access point for locations, which are kept in memory.
 */

public interface LocationRepository {

    Location2 addLocation(Location2 location);

    Location2 addLocationById(String id);

    Collection<Location2> findLocations(Collection<String> ids);

    List<Location2> addLocations(Map<String, String> locationsJson);

    rx.Observable<List<Location2>> observeLocations();

    void updateLocations(@NonNull List<de.torvatec.connected.lib.apis.gateway.models.trips.Location2> syncLocations);

    Location2 selectLocation(Location2 location);

    Location2 findLocation(String id);

    rx.Observable<Location2> observeDeletedLocations();

    List<Location2> getDeletedLocations();

    boolean deleteLocation(String locationId);

    void clearLocations();
}
