package de.torvatec.connected.lib.remote_services.charging_timers.option;

/**
 * When charging starts: at once, smart, or inside the cheap charging window.
 */
public enum ChargingOption {
    IMMEDIATE,
    SMART,
    CHEAP_WINDOW
}
