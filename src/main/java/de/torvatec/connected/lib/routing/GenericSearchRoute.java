/*
 * Single constant naming the generic search as a route target.
 */
package de.torvatec.connected.lib.routing;

public enum GenericSearchRoute {
    GENERIC_SEARCH_ROUTE
}
