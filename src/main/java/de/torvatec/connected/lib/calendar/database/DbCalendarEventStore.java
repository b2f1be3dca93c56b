/*
 * Implements CalendarEventStore on a DBFlow table of CalendarEventTable rows, keyed by the
 * calendarEventId column. Reads run synchronously through SQLite.select queries. Writes hand a
 * transaction built by CalendarEventOperations to the AppDatabase queue with
 * beginTransactionAsync, so a read issued right after a write may still see the old row. An id
 * with no row gives false or null on reads, and a write for such an id does nothing.
 */
package de.torvatec.connected.lib.calendar.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.calendar.event.CalendarEvent;
import de.torvatec.connected.lib.database.AppDatabase;
import de.torvatec.connected.lib.database.operations.CalendarEventOperations;
import de.torvatec.connected.lib.database.tables.CalendarEventTable;
import de.torvatec.connected.lib.database.tables.CalendarEventTable_Table;
import de.torvatec.connected.lib.database.tables.ICalendarEventTableFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DbCalendarEventStore implements CalendarEventStore {

    /**
     * Passed to insertCalendarEvent so the operations layer can build the table row from a
     * CalendarEvent.
     */
    private ICalendarEventTableFactory tableFactory;
    /**
     * Builds the transaction that each write method submits; this class never changes rows itself.
     */
    private CalendarEventOperations database;

    public DbCalendarEventStore(ICalendarEventTableFactory tableFactory, CalendarEventOperations database) {
        this.tableFactory = tableFactory;
        this.database = database;
    }

    @Override
    public Collection<String> getAllEventIds() {
        // Loads every row into memory and copies out only its calendarEventId; an empty table
        // gives an empty list.
        Collection<String> ids = new ArrayList<>();
        Collection<CalendarEventTable> events = SQLite.select()
                .from(CalendarEventTable.class)
                .queryList();

        for (CalendarEventTable event : events) {
            ids.add(event.getCalendarEventId());
        }

        return ids;
    }

    @Override
    public void saveEvent(CalendarEvent event) {
        // A null event is ignored. The insert is queued asynchronously, so the method returns
        // before the row is written.
        if (event != null) {
            getWritableDatabase().beginTransactionAsync(
                    database.insertCalendarEvent(event, tableFactory))
                    .build()
                    .execute();
        }
    }

    @Override
    public boolean isDeleted(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        // An id with no row counts as not deleted; isEdited below follows the same rule.
        return (event != null ? event.isDeleted() : false);
    }

    @Override
    public boolean isEdited(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        return (event != null ? event.isEdited() : false);
    }

    @Override
    public void markDeleted(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        // If there is no row for the id, nothing is queued. The flag is set later by the queued
        // transaction, not by this call.
        if (event != null) {
            getWritableDatabase().beginTransactionAsync(
                    database.markDeleted(event))
                    .build()
                    .execute();
        }
    }

    @Override
    public void markEdited(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        if (event != null) {
            getWritableDatabase().beginTransactionAsync(
                    database.markEdited(event))
                    .build()
                    .execute();
        }
    }

    @Override
    public String getLocation(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        // Null both when the row is missing and when its stored location is null.
        return (event != null ? event.getLocation() : null);
    }

    @Override
    public void updateLocation(String eventId, String location) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        // An unknown id is ignored; no row is created for it.
        if (event != null) {
            getWritableDatabase().beginTransactionAsync(
                    database.updateLocation(event, location))
                    .build()
                    .execute();
        }
    }

    @Override
    public void removeMissingEvents(List<String> trackedIds) {
        Collection<CalendarEventTable> table = SQLite.select()
                .from(CalendarEventTable.class)
                .queryList();
        // Each row that is not listed gets its own asynchronous delete. An empty trackedIds list
        // removes every stored row, and matching is exact and case-sensitive. Example: stored ids
        // "cal1_5" and "cal2_7" with trackedIds ["cal1_5"] queue one delete, for "cal2_7".
        for (CalendarEventTable event : table) {
            if (!trackedIds.contains(event.getCalendarEventId())) {
                getWritableDatabase()
                        .beginTransactionAsync(database.deleteCalendarEvent(event))
                        .build()
                        .execute();
            }
        }
    }

    @Override
    public Pair<String, String> getCalendarEventPair(String eventId) {
        CalendarEventTable event = SQLite.select()
                .from(CalendarEventTable.class)
                .where(CalendarEventTable_Table.calendarEventId.eq(eventId))
                .querySingle();
        // Left is the calendar id and right is the provider event id, the order
        // ContentAttendeeSource relies on; null when the id is unknown.
        return (event != null ? new Pair<>(event.getCalendarId(), event.getEventId()) : null);
    }

    /**
     * Looked up on each call; every queued write goes through this AppDatabase definition.
     */
    private DatabaseDefinition getWritableDatabase() {
        return FlowManager.getDatabase(AppDatabase.class);
    }
}
