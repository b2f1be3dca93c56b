/*
 * Supplies a new CacheUpdater for each call, bound to the relay map it is given, so that map's
 * relays receive later responses.
 */
package de.torvatec.connected.lib.commutecache;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;

import java.util.Map;

public class DefaultCacheUpdaterFactory implements CacheUpdaterFactory {
    @Override
    public CacheUpdateAction create(Map<String, BehaviorRelay<TravelTimeEntry>> commutes) {
        return new CacheUpdater(commutes);
    }
}
