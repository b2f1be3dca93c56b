package de.torvatec.connected.lib.commutecache;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeResponse;

import java.util.Map;

/**
 * Updates cached commutes with a retrieved route response.
 */
public class CacheUpdater implements CacheUpdateAction {

    private Map<String, BehaviorRelay<TravelTimeEntry>> cache;

    @Override
    public void call(final TravelTimeResponse response) {
        updateCache(response);
    }

    /**
     * Construct the updater.
     *
     * @param cache A map which stores key:value pairs of TravelTimeEntry's ids and their
     * corresponding RxJava relays
     */
    public CacheUpdater(Map<String, BehaviorRelay<TravelTimeEntry>> cache) {
        this.cache = cache;
    }

    /**
     * Update any observed commute's socket with all retrieved route entries or propagate a null in
     * the case of a null response. The propagation to the sockets will notify the subscribed
     * clients.
     *
     * @param response Retrieved commute routes
     */
    public void updateCache(TravelTimeResponse response) {
        if (response != null) {
            // A non-null response must carry a non-null destinations list. Ids with no entry in
            // this map are ignored.
            for (TravelTimeEntry entry : response.getDestinations()) {
                BehaviorRelay<TravelTimeEntry> commute = cache.get(entry.getId());
                if (commute != null) {
                    commute.call(entry);
                }
            }
        } else {
            // The map passed in sets how far a null reaches: the whole cache or a single entry.
            for (BehaviorRelay<TravelTimeEntry> commute : cache.values()) {
                commute.call(null);
            }
        }
    }
}
