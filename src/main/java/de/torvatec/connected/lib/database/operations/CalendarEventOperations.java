package de.torvatec.connected.lib.database.operations;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.f.b.a.d_2;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

/**
 * In DefaultCalendarEventOperations each method only builds a d_2, and nothing is written until
 * that object's a method runs.
 */
public interface CalendarEventOperations {

    d_2 insertCalendarEvent(@NonNull CalendarEvent calendarEvent, @NonNull ICalendarEventTableFactory factory);

    d_2 deleteCalendarEvent(@NonNull CalendarEventTable calendarEvent);

    d_2 updateLocation(CalendarEventTable calendarEvent, String latLon);

    /**
     * Unlike deleteCalendarEvent, this keeps the row and only flags it.
     */
    d_2 markDeleted(@NonNull CalendarEventTable calendarEvent);

    d_2 markEdited(@NonNull CalendarEventTable calendarEvent);
}
