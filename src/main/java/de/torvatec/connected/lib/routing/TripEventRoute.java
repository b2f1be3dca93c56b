/*
 * Five routes raised by trip events, from ending a trip to notices about sending to the car.
 */
package de.torvatec.connected.lib.routing;

public enum TripEventRoute {
    END_TRIP,
    SHARE_ARRIVAL_TIME_ROUTE,
    SHOW_WALKING_DIRECTIONS_ROUTE,
    NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS,
    NOTIFY_USER_SENT_TO_CAR_COMPLETED
}
