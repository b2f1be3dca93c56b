/*
 * Two routes through car selection: picking a model or a series.
 */
package de.torvatec.connected.lib.routing;

public enum CarSelectionRoute {
    SELECT_CAR_MODEL_ROUTE,
    SELECT_CAR_SERIES_ROUTE
}
