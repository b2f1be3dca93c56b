/*
 * Implements each calendar event write as an anonymous ITransaction whose execute body captures
 * the given arguments and touches the row only when execute runs. The transactions keep the same
 * CalendarEventTable object the caller passed in, so changes made to it before execute are saved
 * as well.
 */
package de.torvatec.connected.lib.database.operations;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

public class DefaultCalendarEventOperations implements CalendarEventOperations {

    @Override
    public ITransaction insertCalendarEvent(@NonNull final CalendarEvent calendarEvent, @NonNull final ICalendarEventTableFactory factory) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                // The row is built at execute time, so a CalendarEvent changed after this call is
                // stored with its later values. save() updates an existing row with the same
                // calendarEventId instead of adding a second one.
                factory.createCalendarEventTable(calendarEvent).save();
            }
        };
    }

    @Override
    public ITransaction deleteCalendarEvent(@NonNull final CalendarEventTable calendarEvent) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                calendarEvent.delete();
            }
        };
    }

    @Override
    public ITransaction markDeleted(@NonNull final CalendarEventTable calendarEvent) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                // The flag is set before save() because save() writes every column from the
                // object; saving first would store the old value.
                calendarEvent.setIsDeleted(true);
                calendarEvent.save();
            }
        };
    }

    @Override
    public ITransaction markEdited(@NonNull final CalendarEventTable calendarEvent) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                calendarEvent.setIsEdited(true);
                calendarEvent.save();
            }
        };
    }

    @Override
    public ITransaction updateLocation(@NonNull final CalendarEventTable calendarEvent, final String latLon) {
        return new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                // latLon is stored as given in the location column, and a null value clears that
                // column.
                calendarEvent.setLocation(latLon);
                calendarEvent.save();
            }
        };
    }
}
