package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.e.b.a.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.e_2;
import com.raizlabs.android.dbflow.e.b.m;
import com.raizlabs.android.dbflow.e.b.q;
import com.raizlabs.android.dbflow.f.b.f_2;
import com.raizlabs.android.dbflow.f.b.g_2;
import com.raizlabs.android.dbflow.f.i;

/**
 * This adapter maps CalendarEventTable to six columns. The column order in the insert binders, the
 * INSERT text and getAllColumnProperties must stay the same.
 */
public final class CalendarEventTable_Adapter extends i<CalendarEventTable> {
  /**
   * databaseDefinition is accepted but not used.
   */
  public CalendarEventTable_Adapter(d_2 databaseDefinition, c_2 holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<CalendarEventTable> getModelClass() {
    return CalendarEventTable.class;
  }

  @Override
  public final String getTableName() {
    return "`CalendarEventTable`";
  }

  @Override
  public final b_2[] getAllColumnProperties() {
    return CalendarEventTable_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CalendarEventTable model) {
    // A null string is stored as SQL NULL, and loadFromCursor reads it back as null.
    if (model.calendarEventId != null) {
      values.put(CalendarEventTable_Table.calendarEventId.d(), model.calendarEventId);
    } else {
      values.putNull(CalendarEventTable_Table.calendarEventId.d());
    }
    if (model.location != null) {
      values.put(CalendarEventTable_Table.location.d(), model.location);
    } else {
      values.putNull(CalendarEventTable_Table.location.d());
    }
    // Booleans are stored as 1 or 0.
    values.put(CalendarEventTable_Table.isDeleted.d(), model.isDeleted ? 1 : 0);
    values.put(CalendarEventTable_Table.isEdited.d(), model.isEdited ? 1 : 0);
    if (model.calendarId != null) {
      values.put(CalendarEventTable_Table.calendarId.d(), model.calendarId);
    } else {
      values.putNull(CalendarEventTable_Table.calendarId.d());
    }
    if (model.eventId != null) {
      values.put(CalendarEventTable_Table.eventId.d(), model.eventId);
    } else {
      values.putNull(CalendarEventTable_Table.eventId.d());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CalendarEventTable model) {
    // Update values are the same as insert values, including the primary key column.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(f_2 statement, CalendarEventTable model,
      int start) {
    // Bind indexes are 1-based and offset by start. With start 0, calendarEventId binds to ?1 and
    // eventId binds to ?6.
    if (model.calendarEventId != null) {
      statement.a(start + 1, model.calendarEventId);
    } else {
      statement.a(start + 1);
    }
    if (model.location != null) {
      statement.a(start + 2, model.location);
    } else {
      statement.a(start + 2);
    }
    statement.a(start + 3, model.isDeleted ? 1L : 0L);
    statement.a(start + 4, model.isEdited ? 1L : 0L);
    if (model.calendarId != null) {
      statement.a(start + 5, model.calendarId);
    } else {
      statement.a(start + 5);
    }
    if (model.eventId != null) {
      statement.a(start + 6, model.eventId);
    } else {
      statement.a(start + 6);
    }
  }

  @Override
  public final void bindToStatement(f_2 statement, CalendarEventTable model) {
    // start 0 lines up with the six placeholders of the compiled query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CalendarEventTable`(`calendarEventId`,`location`,`isDeleted`,`isEdited`,`calendarId`,`eventId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CalendarEventTable`(`calendarEventId`,`location`,`isDeleted`,`isEdited`,`calendarId`,`eventId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column added here never reaches a
    // table that already exists.
    return "CREATE TABLE IF NOT EXISTS `CalendarEventTable`(`calendarEventId` TEXT,`location` TEXT,`isDeleted` INTEGER,`isEdited` INTEGER,`calendarId` TEXT,`eventId` TEXT, PRIMARY KEY(`calendarEventId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CalendarEventTable model) {
    final int index_calendarEventId = cursor.getColumnIndex("calendarEventId");
    // A missing column (index -1) or a NULL value gives null instead of throwing.
    if (index_calendarEventId != -1 && !cursor.isNull(index_calendarEventId)) {
      model.calendarEventId = cursor.getString(index_calendarEventId);
    } else {
      model.calendarEventId = null;
    }
    final int index_location = cursor.getColumnIndex("location");
    if (index_location != -1 && !cursor.isNull(index_location)) {
      model.location = cursor.getString(index_location);
    } else {
      model.location = null;
    }
    final int index_isDeleted = cursor.getColumnIndex("isDeleted");
    if (index_isDeleted != -1 && !cursor.isNull(index_isDeleted)) {
      // Only the value 1 reads as true. Any other integer, a NULL or a missing column reads as
      // false.
      model.isDeleted = cursor.getInt(index_isDeleted) == 1;
    } else {
      model.isDeleted = false;
    }
    final int index_isEdited = cursor.getColumnIndex("isEdited");
    if (index_isEdited != -1 && !cursor.isNull(index_isEdited)) {
      model.isEdited = cursor.getInt(index_isEdited) == 1;
    } else {
      model.isEdited = false;
    }
    final int index_calendarId = cursor.getColumnIndex("calendarId");
    if (index_calendarId != -1 && !cursor.isNull(index_calendarId)) {
      model.calendarId = cursor.getString(index_calendarId);
    } else {
      model.calendarId = null;
    }
    final int index_eventId = cursor.getColumnIndex("eventId");
    if (index_eventId != -1 && !cursor.isNull(index_eventId)) {
      model.eventId = cursor.getString(index_eventId);
    } else {
      model.eventId = null;
    }
  }

  @Override
  public final boolean exists(CalendarEventTable model, g_2 wrapper) {
    // This is true when at least one row has the same calendarEventId.
    return new q(m.a()).a(CalendarEventTable.class).a(getPrimaryConditionClause(model)).b(wrapper) > 0;
  }

  @Override
  public final e_2 getPrimaryConditionClause(CalendarEventTable model) {
    final e_2 clause = e_2.i();
    // Rows are matched on calendarEventId alone, and no other column takes part.
    clause.b(CalendarEventTable_Table.calendarEventId.a(model.calendarEventId));
    return clause;
  }

  @Override
  public final CalendarEventTable newInstance() {
    return new CalendarEventTable();
  }

  @Override
  public final a_2 getProperty(String columnName) {
    return CalendarEventTable_Table.getProperty(columnName);
  }
}
