package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;

import java.util.List;

import rx.e_2;

/**
 * Source of calendar events, delivered together as one List.
 */
public interface CalendarEventSource {
    e_2<List<CalendarEvent>> getCalendarEvents();
}
