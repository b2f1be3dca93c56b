package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Simple filter that provides the available types by the {@link #getTypes()} method.
 * Each call returns a new list of all types without the ones that are disabled.
 */
public class FilteredDestinationTypes implements DestinationTypeSource {
    private boolean chargingStationsEnabled;
    private boolean dealersEnabled;
    private boolean nearbyEnabled;

    public FilteredDestinationTypes(boolean chargingStationsEnabled, boolean dealersEnabled, boolean nearbyEnabled) {
        this.chargingStationsEnabled = chargingStationsEnabled;
        this.dealersEnabled = dealersEnabled;
        this.nearbyEnabled = nearbyEnabled;
    }

    @Override
    public List<NearbyDestinationType> getTypes() {
        // A fresh LinkedList per call, because the fixed-size list from Arrays.asList would throw
        // on remove, and callers may change the result without affecting later calls.
        List<NearbyDestinationType> result = new LinkedList<>(Arrays.asList(NearbyDestinationType.values()));

        // Enum values are unique, so one remove takes a disabled type out completely.
        if (!chargingStationsEnabled) {
            result.remove(NearbyDestinationType.CHARGING_STATIONS);
        }

        if (!dealersEnabled) {
            result.remove(NearbyDestinationType.DEALERS);
        }

        if (!nearbyEnabled) {
            result.remove(NearbyDestinationType.NEARBY);
        }

        return result;
    }
}
