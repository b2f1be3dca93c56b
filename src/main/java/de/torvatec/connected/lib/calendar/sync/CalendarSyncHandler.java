package de.torvatec.connected.lib.calendar.sync;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import rx.Observable;

import java.util.List;

/**
 * Exposes interface to sync calendar events if user desires.
 *
 */

public interface CalendarSyncHandler {

    /**
     * Load calendar events from the current user account.
     *
     * @return List of calendar events.
     */
    Observable<List<CalendarEvent>> loadEvents();

    /**
     * Request to sync the calendar events with the user.
     *
     * @param events Calendar events to sync.
     * @return Observable response.
     */
    Observable<Void> syncEvents(List<CalendarEvent> events);

    /**
     * Trigger method to notify calendar storage when a location changes.
     *
     * @param location Location object.
     */
    void onLocationChanged(Location2 location);

    /**
     * Trigger method to notify calendar storage when a trip changes.
     *
     * @param trip Trip changed object.
     */
    void onTripChanged(Trip trip);

    /**
     * Trigger method to notify calendar storage when a trip is removed.
     *
     * @param trip Trip object.
     */
    void onTripRemoved(Trip trip);

}
