/*
 * Nine trip routes, covering the current trip, scheduling, deletion, rescheduling, saving for
 * later and notices about sending to the car.
 */
package de.torvatec.connected.lib.routing;

public enum TripRoute {
    CURRENT_TRIP_ROUTE,
    SHARE_ARRIVAL_TIME_ROUTE,
    SCHEDULE_TRIP_ROUTE,
    DELETE_TRIP_ROUTE,
    SHOW_WALKING_DIRECTIONS_ROUTE,
    TRIP_RESCHEDULED_ROUTE,
    TRIP_SAVED_FOR_LATER_ROUTE,
    NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS,
    NOTIFY_USER_SENT_TO_CAR_COMPLETED
}
