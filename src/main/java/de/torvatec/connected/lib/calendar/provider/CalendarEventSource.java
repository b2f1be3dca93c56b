/*
 * Supplies device calendar events as an Observable of event lists.
 */
package de.torvatec.connected.lib.calendar.provider;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;

import java.util.List;

import rx.Observable;

public interface CalendarEventSource {
    Observable<List<CalendarEvent>> getCalendarEvents();
}
