/*
 * Declares the write operations on stored calendar event rows, each returning an ITransaction to
 * run later. The insert path turns a CalendarEvent into a CalendarEventTable row through the
 * supplied factory, while the other operations act on a row the caller already holds.
 */
package de.torvatec.connected.lib.database.operations;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

/**
 * In DefaultCalendarEventOperations each method only builds a ITransaction, and nothing is written until
 * that object's a method runs.
 */
public interface CalendarEventOperations {

    /**
     * The factory decides which CalendarEvent fields go into which columns of the new row.
     */
    ITransaction insertCalendarEvent(@NonNull CalendarEvent calendarEvent, @NonNull ICalendarEventTableFactory factory);

    ITransaction deleteCalendarEvent(@NonNull CalendarEventTable calendarEvent);

    ITransaction updateLocation(CalendarEventTable calendarEvent, String latLon);

    ITransaction markDeleted(@NonNull CalendarEventTable calendarEvent);

    ITransaction markEdited(@NonNull CalendarEventTable calendarEvent);
}
