/*
 * Single target listing all dealers; the semicolon after it is optional.
 */
package de.torvatec.connected.lib.routing;

public enum DealersDestination {
    ALL_DEALERS_SCREEN;
}
