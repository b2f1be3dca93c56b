package de.torvatec.connected.lib.commutecache;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;

import java.util.Collection;

/**
 * Failures are signalled by null values rather than errors, so subscribers of both getCommute and
 * getCommutes must handle null.
 */
public interface CommuteSource {

    /**
     * Obtain a cached commute or receive null on failure.
     *
     * @param destinationId destination id
     * @return commute sequence
     */
    rx.Observable<TravelTimeEntry> getCommute(String destinationId);

    /**
     * Asks the cache refresh a commute for one destination. If the key has an entry, this entry
     * will be refreshed; otherwise nothing happens.
     *
     * @param destinationId destination id
     */
    void refresh(String destinationId);

    /**
     * Request commutes from a given collection of destinations or receive null on failure.
     *
     * @param destinationIds destination ids
     * @return commutes sequence
     */
    rx.Observable<Collection<TravelTimeEntry>> getCommutes(Collection<String> destinationIds);
}
