package de.torvatec.connected.lib.gear_watch.model;

/**
 * Actions the watch app asks the phone for, and the phone reports results of.
 */
public enum GearAction {
    INITIAL_SETUP,
    MODEL_CHANGE,
    REMOTE_LOCK,
    REMOTE_UNLOCK,
    REMOTE_HORN,
    REMOTE_HEADLIGHTS,
    REMOTE_CLIMATE_CONTROL,
    SEND_TO_VEHICLE,
    VEHICLE_FINDER,
    VEHICLE_FINDER_REFRESH,
    FUEL_STATUS,
    FUEL_STATUS_REFRESH
}
