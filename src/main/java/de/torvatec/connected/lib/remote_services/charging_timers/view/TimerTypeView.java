package de.torvatec.connected.lib.remote_services.charging_timers.view;

/**
 * Which timer layout the charging timers screen shows.
 */
public enum TimerTypeView {
    SHOW_TWOTIMES_TIMER,
    SHOW_WEEKLY_PLANNER
}
