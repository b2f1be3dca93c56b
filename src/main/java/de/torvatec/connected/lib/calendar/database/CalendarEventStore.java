package de.torvatec.connected.lib.calendar.database;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.Collection;
import java.util.List;

/**
 * This interface defines the static data source for all calendar events that
 * are know to the user at some point in time.
 */
public interface CalendarEventStore {

    /**
     * Finds all known events
     * @return Ids of all known events
     */
    Collection<String> getAllEventIds();

    /**
     * Saves the specified CalendarEvent
     * @param event An instance of a CalendarEvent to be added to the store
     */
    void saveEvent(CalendarEvent event);

    /**
     * Replaces the existing location with the specified one
     * @param calendarEventId Id pointing at the calendar item
     * @param location New location value.
     */
    void updateLocation(String calendarEventId, String location);

    /**
     * Removes events that are no longer contained in the provided
     * List of Event IDs
     * @param trackedIds List of event IDs deemed to still exist
     */
    void removeMissingEvents(List<String> trackedIds);

    /**
     * DbCalendarEventStore answers false to both checks for an id with no stored row.
     */
    boolean isDeleted(String eventId);
    boolean isEdited(String eventId);
    /**
     * Marking an id that has no stored row does nothing.
     */
    void markDeleted(String eventId);
    void markEdited(String eventId);
    String getLocation(String eventId);
    /**
     * Left holds the calendar id and right the provider event id. Null if the id is unknown.
     */
    Pair<String, String> getCalendarEventPair(String eventId);
}
