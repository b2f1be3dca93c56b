package de.torvatec.connected.lib.location.trip;

import java.util.List;

/**
 * Provide list of locations on your use
 */

public interface LocationsProvider {
    /**
     * Emits lists of locations. Implementations decide when and how often.
     */
    rx.Observable<List<LocationInfo>> observeLocations();
}
