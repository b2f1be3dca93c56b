/*
 * Four targets around the safety screen, the forced upgrade prompt and login.
 */
package de.torvatec.connected.lib.routing;

public enum SafetyDestination {
    SHOW_SAFETY_SCREEN,
    DISMISS_SAFETY_SCREEN,
    SHOW_FORCED_UPGRADE_POP_UP,
    LOGIN_SCREEN
}
