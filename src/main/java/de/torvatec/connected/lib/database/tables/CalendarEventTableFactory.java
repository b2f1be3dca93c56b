/*
 * Builds a fresh CalendarEventTable row from a CalendarEvent, using the event id as the key and
 * copying three other event fields into the remaining text columns.
 */
package de.torvatec.connected.lib.database.tables;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;

public class CalendarEventTableFactory implements ICalendarEventTableFactory {

    @Override
    public CalendarEventTable createCalendarEventTable(CalendarEvent calendarEvent) {

        CalendarEventTable calendarEventTable = new CalendarEventTable();
        calendarEventTable.setCalendarEventId(calendarEvent.getId());
        calendarEventTable.setLocation(calendarEvent.getDescription());
        calendarEventTable.setCalendarId(calendarEvent.getOrganizer());
        calendarEventTable.setEventId(calendarEvent.getLocation());
        // Both flags start false, so saving this row over an existing one with the same id clears
        // its deleted and edited marks.
        calendarEventTable.setIsDeleted(false);
        calendarEventTable.setIsEdited(false);

        return calendarEventTable;
    }
}
