package de.torvatec.connected.lib.database.operations;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.f.b.a.d_2;
import com.raizlabs.android.dbflow.f.b.g_2;

import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

/**
 * Each operation captures its arguments and does its work inside a, so calling these methods alone
 * changes nothing. The wrapper argument is never used.
 */
public class DefaultCalendarEventOperations implements CalendarEventOperations {

    @Override
    public d_2 insertCalendarEvent(@NonNull final CalendarEvent calendarEvent, @NonNull final ICalendarEventTableFactory factory) {
        return new d_2() {
            @Override
            public void a(g_2 wrapper) {
                // The factory runs only when a executes, so the row reflects the event's state at
                // that moment, not when the operation was built.
                factory.createCalendarEventTable(calendarEvent).save();
            }
        };
    }

    @Override
    public d_2 deleteCalendarEvent(@NonNull final CalendarEventTable calendarEvent) {
        return new d_2() {
            @Override
            public void a(g_2 wrapper) {
                calendarEvent.delete();
            }
        };
    }

    @Override
    public d_2 markDeleted(@NonNull final CalendarEventTable calendarEvent) {
        return new d_2() {
            @Override
            public void a(g_2 wrapper) {
                // The flag must be set before save, or the saved row keeps the old value. The row
                // itself is not removed.
                calendarEvent.setIsDeleted(true);
                calendarEvent.save();
            }
        };
    }

    @Override
    public d_2 markEdited(@NonNull final CalendarEventTable calendarEvent) {
        return new d_2() {
            @Override
            public void a(g_2 wrapper) {
                // The flag is set before save so that the stored row carries it.
                calendarEvent.setIsEdited(true);
                calendarEvent.save();
            }
        };
    }

    @Override
    public d_2 updateLocation(@NonNull final CalendarEventTable calendarEvent, final String latLon) {
        return new d_2() {
            @Override
            public void a(g_2 wrapper) {
                // latLon is not checked here, so a null value is stored as a null location.
                calendarEvent.setLocation(latLon);
                calendarEvent.save();
            }
        };
    }
}
