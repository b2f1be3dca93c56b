/*
 * Single constant marking the charging station filter as a navigation target.
 */
package de.torvatec.connected.lib.routing;

public enum ChargingFilter {
    CHARGING_STATIONS_FILTER
}
