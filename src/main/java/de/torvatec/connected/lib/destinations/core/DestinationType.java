package de.torvatec.connected.lib.destinations.core;

/**
 * All the different destination types.
 */
public enum DestinationType {
    /**
     * Constants are stored by name(), so renaming or removing one breaks previously saved
     * settings.
     */
    CHARGING_STATIONS,
    DEALERS,
    FUEL,
    PARKING,
    SERVICE_BOOKING_DEALERS
}
