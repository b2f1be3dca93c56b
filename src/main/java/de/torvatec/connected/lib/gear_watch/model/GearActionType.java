package de.torvatec.connected.lib.gear_watch.model;

/**
 * Kinds of watch requests answered with vehicle data.
 */
public enum GearActionType {
    SEND_TO_VEHICLE,
    VEHICLE_FINDER,
    VEHICLE_FINDER_REFRESH,
    FUEL_STATUS,
    FUEL_STATUS_REFRESH
}
