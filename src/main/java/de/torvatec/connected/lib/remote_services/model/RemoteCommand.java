package de.torvatec.connected.lib.remote_services.model;

/**
 * Wraps all possible remote commands available.
 */
public enum RemoteCommand {
    /**
     * Names overlap RemoteServiceType, but this is a separate enum with no conversion.
     */
    LOCK,
    UNLOCK,
    HORN,
    HEADLIGHTS,
    CLIMATE_CONTROL,
    CLIMATE_TIMER,
    DEACTIVATE_CLIMATE_TIMER,
    CHARGING_TIMER,
    REMOTE_360
}
