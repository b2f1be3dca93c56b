/*
 * Abstracts building a CalendarEvent from its identifying fields, location data, all-day flag and
 * date, failing with a FieldException on invalid input.
 */
package de.torvatec.connected.lib.calendar.factory;

import android.location.Address;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.error.validation.FieldException;

import java.util.Date;

public interface EventFactory {
    CalendarEvent createEvent(String id, String title, String organizer, String eventLocation,
            String calendarTimezone, Address location, boolean allDay, Date date) throws FieldException;
}
