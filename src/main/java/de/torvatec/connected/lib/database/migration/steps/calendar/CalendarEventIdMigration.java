/*
 * Splits each calendar event's combined id into the separate calendarId and eventId columns.
 * migrate loads all rows and asks CalendarEventIdParser for the two parts. It then writes them
 * back to every row with the same calendarEventId. Ids the parser cannot split store null in both
 * columns. The columns must already exist, which CalendarEventColumnMigration provides.
 */
package de.torvatec.connected.lib.database.migration.steps.calendar;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;

public class CalendarEventIdMigration extends BaseMigration {

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();
    }

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        List<CalendarEventTable> calendarEventTable = SQLite.select()
                .from(CalendarEventTable.class)
                .queryList(databaseWrapper);

        for (CalendarEventTable calendarEvent : calendarEventTable) {
            Pair<String, String> idPair = CalendarEventIdParser.parseCalendarEventId(calendarEvent);
            String calendarId = idPair.getLeft();
            String eventId = idPair.getRight();

            // Rows that share a calendarEventId all receive the same values, because those values
            // are derived from that shared id.
            SQLite.update(CalendarEventTable.class)
                    .set(CalendarEventTable_Table.calendarId.eq(calendarId),
                            CalendarEventTable_Table.eventId.eq(eventId))
                    .where(CalendarEventTable_Table.calendarEventId.eq(calendarEvent.getCalendarEventId()))
                .execute(databaseWrapper);
        }
    }
}
