/*
 * Lists NEARBY alongside dealer, parking, fuel and charging-station categories.
 */
package de.torvatec.connected.lib.destinations.core.types;

/**
 * All destination types.
 */
public enum NearbyDestinationType {
    NEARBY,
    DEALERS,
    PARKING,
    FUEL,
    CHARGING_STATIONS
}
