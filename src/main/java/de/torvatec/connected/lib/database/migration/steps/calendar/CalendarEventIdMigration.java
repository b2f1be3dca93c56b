package de.torvatec.connected.lib.database.migration.steps.calendar;

import com.raizlabs.android.dbflow.e.b.p;
import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

import java.util.List;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;

public class CalendarEventIdMigration extends b_2 {

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void a(g_2 databaseWrapper) {
        List<CalendarEventTable> calendarEventTable = p.a()
                .a(CalendarEventTable.class)
                .a(databaseWrapper);

        for (CalendarEventTable calendarEvent : calendarEventTable) {
            // An id that does not parse yields a null pair, so both columns are written as null.
            Pair<String, String> idPair = CalendarEventIdParser.parseCalendarEventId(calendarEvent);
            String calendarId = idPair.getLeft();
            String eventId = idPair.getRight();

            // Rows are matched by their original calendarEventId; duplicate ids all receive the
            // same parsed values.
            p.a(CalendarEventTable.class)
                    .a(CalendarEventTable_Table.calendarId.a(calendarId),
                            CalendarEventTable_Table.eventId.a(eventId))
                    .b(CalendarEventTable_Table.calendarEventId.a(calendarEvent.getCalendarEventId()))
                .d(databaseWrapper);
        }
    }
}
