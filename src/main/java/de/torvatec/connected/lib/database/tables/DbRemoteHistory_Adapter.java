/*
 * Moves DbRemoteHistory records between model objects and the DbRemoteHistory SQLite table for
 * DBFlow. Inserts and updates bind eventId, vin and serializedHistoryEntry in one fixed order,
 * whether through ContentValues or the prepared statement, and loadFromCursor reverses that for a
 * query row. eventId is the primary key and the only column that exists and
 * getPrimaryConditionClause match on. vin is stored, but several rows may share the same value.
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
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class DbRemoteHistory_Adapter extends ModelAdapter<DbRemoteHistory> {
    public DbRemoteHistory_Adapter(DatabaseHolder holder, DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<DbRemoteHistory> getModelClass() {
        return DbRemoteHistory.class;
    }

    @Override
    public final String getTableName() {
        return "`DbRemoteHistory`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return DbRemoteHistory_Table.getAllColumnProperties();
    }

    /**
     * Each of the three String fields goes in under its cursor key. A null field is written with
     * putNull, so its column is explicitly set to NULL.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbRemoteHistory dbRemoteHistory) {
        if (dbRemoteHistory.eventId != null) {
            contentValues.put(DbRemoteHistory_Table.eventId.getCursorKey(), dbRemoteHistory.eventId);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.eventId.getCursorKey());
        }
        if (dbRemoteHistory.vin != null) {
            contentValues.put(DbRemoteHistory_Table.vin.getCursorKey(), dbRemoteHistory.vin);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.vin.getCursorKey());
        }
        if (dbRemoteHistory.serializedHistoryEntry != null) {
            contentValues.put(DbRemoteHistory_Table.serializedHistoryEntry.getCursorKey(), dbRemoteHistory.serializedHistoryEntry);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.serializedHistoryEntry.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbRemoteHistory dbRemoteHistory) {
        // Uses the insert binding, so an update also rewrites eventId, the key column.
        bindToInsertValues(contentValues, dbRemoteHistory);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DbRemoteHistory dbRemoteHistory, int i) {
        if (dbRemoteHistory.eventId != null) {
            statement.bindString(i + 1, dbRemoteHistory.eventId);
        } else {
            statement.bindNull(i + 1);
        }
        if (dbRemoteHistory.vin != null) {
            statement.bindString(i + 2, dbRemoteHistory.vin);
        } else {
            statement.bindNull(i + 2);
        }
        if (dbRemoteHistory.serializedHistoryEntry != null) {
            statement.bindString(i + 3, dbRemoteHistory.serializedHistoryEntry);
        } else {
            statement.bindNull(i + 3);
        }
    }

    public final void bindToStatement(DatabaseStatement statement, DbRemoteHistory dbRemoteHistory) {
        // Starts at offset 0, the layout that both insert queries use.
        bindToInsertStatement(statement, dbRemoteHistory, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbRemoteHistory`(`eventId`,`vin`,`serializedHistoryEntry`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbRemoteHistory`(`eventId`,`vin`,`serializedHistoryEntry`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Only eventId has a constraint: UNIQUE ON CONFLICT FAIL plus the primary key. Inserting
        // an eventId that is already present fails and leaves the stored entry as it was, while
        // the same vin may appear in many rows.
        return "CREATE TABLE IF NOT EXISTS `DbRemoteHistory`(`eventId` TEXT UNIQUE ON CONFLICT FAIL,`vin` TEXT,`serializedHistoryEntry` TEXT, PRIMARY KEY(`eventId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DbRemoteHistory dbRemoteHistory) {
        // For each column, an index of -1 (column not in the cursor) or a NULL value gives null;
        // otherwise the string is copied. All three fields are assigned every time.
        int columnIndex = cursor.getColumnIndex("eventId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbRemoteHistory.eventId = cursor.getString(columnIndex);
        } else {
            dbRemoteHistory.eventId = null;
        }
        columnIndex = cursor.getColumnIndex("vin");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbRemoteHistory.vin = cursor.getString(columnIndex);
        } else {
            dbRemoteHistory.vin = null;
        }
        columnIndex = cursor.getColumnIndex("serializedHistoryEntry");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            dbRemoteHistory.serializedHistoryEntry = null;
        } else {
            dbRemoteHistory.serializedHistoryEntry = cursor.getString(columnIndex);
        }
    }

    @Override
    public final boolean exists(DbRemoteHistory dbRemoteHistory, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT(*) limited by the eventId condition and returns true when at least one
        // row matches.
        return new Select(Method.count(new IProperty[0])).from(DbRemoteHistory.class).where(new SQLCondition[]{getPrimaryConditionClause(dbRemoteHistory)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DbRemoteHistory dbRemoteHistory) {
        ConditionGroup clause = ConditionGroup.clause();
        // The condition covers only eventId, so two models with the same eventId but different vin
        // values refer to the same row.
        clause.and(DbRemoteHistory_Table.eventId.eq(dbRemoteHistory.eventId));
        return clause;
    }

    @Override
    public final DbRemoteHistory newInstance() {
        return new DbRemoteHistory();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        // A column name that DbRemoteHistory_Table does not know throws IllegalArgumentException.
        return DbRemoteHistory_Table.getProperty(str);
    }
}
