/*
 * Single target pointing to the login screen; the semicolon is optional.
 */
package de.torvatec.connected.lib.routing;

public enum LoginDestination {
    LOGIN_SCREEN;
}
