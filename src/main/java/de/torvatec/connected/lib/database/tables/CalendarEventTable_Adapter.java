/*
 * Maps CalendarEventTable objects onto the CalendarEventTable SQLite table for DBFlow. The bind
 * methods copy the six fields into ContentValues or statement parameters, loadFromCursor copies a
 * result row back, and exists and getPrimaryConditionClause find a row by calendarEventId. The
 * bind methods, the INSERT text and CalendarEventTable_Table share one column order:
 * calendarEventId, location, isDeleted, isEdited, calendarId, eventId. Adding or moving a column
 * means changing all of them together.
 */
package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class CalendarEventTable_Adapter extends ModelAdapter<CalendarEventTable> {
  /**
   * Only the DatabaseDefinition is handed to ModelAdapter, which ties this adapter to its
   * database.
   */
  public CalendarEventTable_Adapter(DatabaseHolder databaseDefinition, DatabaseDefinition holderDefinition) {
    super(holderDefinition);
  }

  @Override
  public final Class<CalendarEventTable> getModelClass() {
    return CalendarEventTable.class;
  }

  @Override
  public final String getTableName() {
    // The name is quoted with backticks so it can be placed directly into SQL text.
    return "`CalendarEventTable`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CalendarEventTable_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CalendarEventTable model) {
    // A null field is written as an explicit NULL rather than left out, so an update through these
    // values clears the stored column.
    if (model.calendarEventId != null) {
      values.put(CalendarEventTable_Table.calendarEventId.getCursorKey(), model.calendarEventId);
    } else {
      values.putNull(CalendarEventTable_Table.calendarEventId.getCursorKey());
    }
    if (model.location != null) {
      values.put(CalendarEventTable_Table.location.getCursorKey(), model.location);
    } else {
      values.putNull(CalendarEventTable_Table.location.getCursorKey());
    }
    // Booleans are stored as 1 or 0 in INTEGER columns.
    values.put(CalendarEventTable_Table.isDeleted.getCursorKey(), model.isDeleted ? 1 : 0);
    values.put(CalendarEventTable_Table.isEdited.getCursorKey(), model.isEdited ? 1 : 0);
    if (model.calendarId != null) {
      values.put(CalendarEventTable_Table.calendarId.getCursorKey(), model.calendarId);
    } else {
      values.putNull(CalendarEventTable_Table.calendarId.getCursorKey());
    }
    if (model.eventId != null) {
      values.put(CalendarEventTable_Table.eventId.getCursorKey(), model.eventId);
    } else {
      values.putNull(CalendarEventTable_Table.eventId.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CalendarEventTable model) {
    // Inserts and updates use the same values, including the key.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CalendarEventTable model,
      int start) {
    // Parameter indexes are 1-based and shifted by start. With start 0, calendarEventId binds to 1
    // and eventId to 6, which matches the placeholder order in getInsertStatementQuery.
    if (model.calendarEventId != null) {
      statement.bindString(start + 1, model.calendarEventId);
    } else {
      statement.bindNull(start + 1);
    }
    if (model.location != null) {
      statement.bindString(start + 2, model.location);
    } else {
      statement.bindNull(start + 2);
    }
    statement.bindLong(start + 3, model.isDeleted ? 1L : 0L);
    statement.bindLong(start + 4, model.isEdited ? 1L : 0L);
    if (model.calendarId != null) {
      statement.bindString(start + 5, model.calendarId);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.eventId != null) {
      statement.bindString(start + 6, model.eventId);
    } else {
      statement.bindNull(start + 6);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CalendarEventTable model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The INSERT has no conflict clause, so inserting a second row with an existing
    // calendarEventId fails on the primary key.
    return "INSERT INTO `CalendarEventTable`(`calendarEventId`,`location`,`isDeleted`,`isEdited`,`calendarId`,`eventId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CalendarEventTable`(`calendarEventId`,`location`,`isDeleted`,`isEdited`,`calendarId`,`eventId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows untouched, so editing the columns here
    // does not change a table that already exists on the device.
    return "CREATE TABLE IF NOT EXISTS `CalendarEventTable`(`calendarEventId` TEXT,`location` TEXT,`isDeleted` INTEGER,`isEdited` INTEGER,`calendarId` TEXT,`eventId` TEXT, PRIMARY KEY(`calendarEventId`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CalendarEventTable model) {
    // Columns are found by name, and -1 means the cursor lacks the column. A missing column, like
    // a NULL one, leaves the field null.
    final int index_calendarEventId = cursor.getColumnIndex("calendarEventId");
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
      // Only a stored 1 reads as true. For example, 2 loads as false, and a missing or NULL value
      // also gives false.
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
  public final boolean exists(CalendarEventTable model, DatabaseWrapper wrapper) {
    // Counts the rows whose calendarEventId matches the model's; any count above zero means the
    // row exists.
    return new Select(Method.count()).from(CalendarEventTable.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CalendarEventTable model) {
    final ConditionGroup clause = ConditionGroup.clause();
    // Row identity rests on calendarEventId alone, so the other columns play no part in matching
    // rows for updates, deletes or exists.
    clause.and(CalendarEventTable_Table.calendarEventId.eq(model.calendarEventId));
    return clause;
  }

  @Override
  public final CalendarEventTable newInstance() {
    return new CalendarEventTable();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Unknown column names make CalendarEventTable_Table.getProperty throw
    // IllegalArgumentException.
    return CalendarEventTable_Table.getProperty(columnName);
  }
}
