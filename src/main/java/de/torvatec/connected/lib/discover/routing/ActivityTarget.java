/*
 * Lists the two routing targets the resolver can return.
 */
package de.torvatec.connected.lib.discover.routing;

public enum ActivityTarget {

    ROADSIDE_ASSISTANCE,
    NEARBY_DEALER_SEARCH
}
