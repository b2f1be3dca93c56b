package de.torvatec.connected.lib.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.e.b.a.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.e_2;
import com.raizlabs.android.dbflow.e.b.m;
import com.raizlabs.android.dbflow.e.b.o;
import com.raizlabs.android.dbflow.e.b.q;
import com.raizlabs.android.dbflow.f.b.f_2;
import com.raizlabs.android.dbflow.f.b.g_2;
import com.raizlabs.android.dbflow.f.i;

/**
 * Maps DbRemoteHistory objects to the `DbRemoteHistory` table. Each row is one history entry keyed
 * by eventId.
 */
public final class DbRemoteHistory_Adapter extends i<DbRemoteHistory> {
    public DbRemoteHistory_Adapter(d_2 holder, c_2 definition) {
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
    public final b_2[] getAllColumnProperties() {
        return DbRemoteHistory_Table.getAllColumnProperties();
    }

    /**
     * All three column keys are always put, with putNull for any null field.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbRemoteHistory dbRemoteHistory) {
        if (dbRemoteHistory.eventId != null) {
            contentValues.put(DbRemoteHistory_Table.eventId.d(), dbRemoteHistory.eventId);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.eventId.d());
        }
        if (dbRemoteHistory.vin != null) {
            contentValues.put(DbRemoteHistory_Table.vin.d(), dbRemoteHistory.vin);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.vin.d());
        }
        if (dbRemoteHistory.serializedHistoryEntry != null) {
            contentValues.put(DbRemoteHistory_Table.serializedHistoryEntry.d(), dbRemoteHistory.serializedHistoryEntry);
        } else {
            contentValues.putNull(DbRemoteHistory_Table.serializedHistoryEntry.d());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbRemoteHistory dbRemoteHistory) {
        bindToInsertValues(contentValues, dbRemoteHistory);
    }

    /**
     * Positions follow the INSERT column order: eventId at i + 1, vin at i + 2 and
     * serializedHistoryEntry at i + 3. With i = 0 these are 1, 2 and 3.
     */
    @Override
    public final void bindToInsertStatement(f_2 statement, DbRemoteHistory dbRemoteHistory, int i) {
        if (dbRemoteHistory.eventId != null) {
            statement.a(i + 1, dbRemoteHistory.eventId);
        } else {
            statement.a(i + 1);
        }
        if (dbRemoteHistory.vin != null) {
            statement.a(i + 2, dbRemoteHistory.vin);
        } else {
            statement.a(i + 2);
        }
        if (dbRemoteHistory.serializedHistoryEntry != null) {
            statement.a(i + 3, dbRemoteHistory.serializedHistoryEntry);
        } else {
            statement.a(i + 3);
        }
    }

    public final void bindToStatement(f_2 statement, DbRemoteHistory dbRemoteHistory) {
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
        // Only eventId is unique. vin has no constraint, so one vin can have many history rows. A
        // repeated eventId makes the insert fail.
        return "CREATE TABLE IF NOT EXISTS `DbRemoteHistory`(`eventId` TEXT UNIQUE ON CONFLICT FAIL,`vin` TEXT,`serializedHistoryEntry` TEXT, PRIMARY KEY(`eventId`));";
    }

    /**
     * A column missing from the cursor (index -1) or holding NULL sets the field to null.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, DbRemoteHistory dbRemoteHistory) {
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

    /**
     * Returns true only when the query built on the eventId clause yields a value above zero.
     */
    @Override
    public final boolean exists(DbRemoteHistory dbRemoteHistory, g_2 wrapper) {
        return new q(m.a(new b_2[0])).a(DbRemoteHistory.class).a(new o[]{getPrimaryConditionClause(dbRemoteHistory)}).b(wrapper) > 0;
    }

    /**
     * Rows are matched on eventId alone, never on vin.
     */
    @Override
    public final e_2 getPrimaryConditionClause(DbRemoteHistory dbRemoteHistory) {
        e_2 clause = e_2.i();
        clause.b(DbRemoteHistory_Table.eventId.a(dbRemoteHistory.eventId));
        return clause;
    }

    @Override
    public final DbRemoteHistory newInstance() {
        return new DbRemoteHistory();
    }

    @Override
    public final a_2 getProperty(String str) {
        return DbRemoteHistory_Table.getProperty(str);
    }
}
