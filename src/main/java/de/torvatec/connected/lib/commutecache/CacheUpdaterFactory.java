package de.torvatec.connected.lib.commutecache;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;

import java.util.Map;

/**
 * The map handed to create decides which entries a null response clears: the whole cache or a
 * single entry.
 */
public interface CacheUpdaterFactory {

    /**
     * Creates an updater which fills cached commutes.
     *
     * @param commutes commutes which should be filled
     * @return action which propagates the commutes
     */
    CacheUpdateAction create(Map<String, BehaviorRelay<TravelTimeEntry>> commutes);
}
