package de.torvatec.connected.lib.database.tables;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;

/**
 * Interface which is used to create a calendar table instance.
 *
 */

public interface ICalendarEventTableFactory {

    /**
     * Creates a instance of a {@link CalendarEventTable}
     *
     * @param calendarEvent the calendar event which should be transformed to a calendar event table
     * @return the newly created instance of {@link CalendarEventTable}.
     */
    CalendarEventTable createCalendarEventTable(CalendarEvent calendarEvent);
}
