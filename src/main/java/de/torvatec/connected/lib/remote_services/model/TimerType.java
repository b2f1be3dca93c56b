package de.torvatec.connected.lib.remote_services.model;

/**
 * Enumerates types of timer entry available.
 */
public enum TimerType {
    /**
     * Labels only; no times or scheduling rules are attached here.
     */
    START_TIMER,
    DEPARTURE_TIMER,
    TWO_TIMES_TIMER,
    WEEKLY_PLANNER
}
