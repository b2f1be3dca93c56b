package de.torvatec.connected.lib.database.migration.steps;

import static com.raizlabs.android.dbflow.e.d_2.TEXT;

import com.raizlabs.android.dbflow.e.c.a_2;

import de.torvatec.connected.lib.database.tables.CalendarEventTable;

public class CalendarEventColumnMigration extends a_2<CalendarEventTable> {

    public CalendarEventColumnMigration() {
        super(CalendarEventTable.class);
    }

    @Override
    public void c() {
        super.c();

        // These names must match CalendarEventTable_Table.calendarId and eventId, which
        // CalendarEventIdMigration writes.
        a(TEXT, "calendarId");
        a(TEXT, "eventId");
    }

}
