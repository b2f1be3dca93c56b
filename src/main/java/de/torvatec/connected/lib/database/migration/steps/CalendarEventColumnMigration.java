/*
 * Adds two text columns, calendarId and eventId, to the calendar event table as an ALTER TABLE
 * migration step.
 */
package de.torvatec.connected.lib.database.migration.steps;

import static com.raizlabs.android.dbflow.sql.SQLiteType.TEXT;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.torvatec.connected.lib.database.tables.CalendarEventTable;

public class CalendarEventColumnMigration extends AlterTableMigration<CalendarEventTable> {

    public CalendarEventColumnMigration() {
        super(CalendarEventTable.class);
    }

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();

        // These calls only queue the columns, and AlterTableMigration runs them in migrate. This
        // step must run before CalendarEventIdMigration, which writes into both columns.
        addColumn(TEXT, "calendarId");
        addColumn(TEXT, "eventId");
    }

}
