package de.torvatec.connected.lib.common.b;

/**
 * Indicates the current state of the application. Whether it is in foreground or in background.
 */
public enum AppState {
    /**
     * Sent through the observer passed to AppForegroundMonitor.install.
     */
    APP_FOREGROUND,
    APP_BACKGROUND
}
