package de.torvatec.connected.lib.common.e;

/**
 * Indicates whether a user is logged in or not.
 */
public enum LoginState {

    /**
     * LoginTracker's onLoggedIn and onLoggedOut compare incoming states against these values.
     */
    LOGGED_IN,
    LOGGED_OUT
}
