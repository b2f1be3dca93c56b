/*
 * Converts DbLastTripStatistic objects to and from rows of the DbLastTripStatistic SQLite table
 * for DBFlow. Both write paths, ContentValues and the prepared insert statement, fill vin,
 * downloadTimestamp and lastTripStatisticSerialized in that order. loadFromCursor fills a model,
 * such as one from newInstance, from a query row. vin is the primary key, so only one row per vin
 * value can be inserted, and both exists and getPrimaryConditionClause key on it.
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

public final class DbLastTripStatistic_Adapter extends ModelAdapter<DbLastTripStatistic> {
    public DbLastTripStatistic_Adapter(DatabaseHolder holder, DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final Class<DbLastTripStatistic> getModelClass() {
        return DbLastTripStatistic.class;
    }

    @Override
    public final String getTableName() {
        return "`DbLastTripStatistic`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return DbLastTripStatistic_Table.getAllColumnProperties();
    }

    /**
     * A null field becomes an explicit NULL through putNull. The Long downloadTimestamp goes in
     * through ContentValues.put(String, Long) and is stored in the INTEGER column.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbLastTripStatistic dbLastTripStatistic) {
        if (dbLastTripStatistic.vin != null) {
            contentValues.put(DbLastTripStatistic_Table.vin.getCursorKey(), dbLastTripStatistic.vin);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.vin.getCursorKey());
        }
        if (dbLastTripStatistic.downloadTimestamp != null) {
            contentValues.put(DbLastTripStatistic_Table.downloadTimestamp.getCursorKey(), dbLastTripStatistic.downloadTimestamp);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.downloadTimestamp.getCursorKey());
        }
        if (dbLastTripStatistic.lastTripStatisticSerialized != null) {
            contentValues.put(DbLastTripStatistic_Table.lastTripStatisticSerialized.getCursorKey(), dbLastTripStatistic.lastTripStatisticSerialized);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.lastTripStatisticSerialized.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbLastTripStatistic dbLastTripStatistic) {
        // Shares the insert binding, so an update rewrites all three columns, vin included.
        bindToInsertValues(contentValues, dbLastTripStatistic);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DbLastTripStatistic dbLastTripStatistic, int i) {
        if (dbLastTripStatistic.vin != null) {
            statement.bindString(i + 1, dbLastTripStatistic.vin);
        } else {
            statement.bindNull(i + 1);
        }
        if (dbLastTripStatistic.downloadTimestamp != null) {
            statement.bindLong(i + 2, dbLastTripStatistic.downloadTimestamp.longValue());
        } else {
            statement.bindNull(i + 2);
        }
        if (dbLastTripStatistic.lastTripStatisticSerialized != null) {
            statement.bindString(i + 3, dbLastTripStatistic.lastTripStatisticSerialized);
        } else {
            statement.bindNull(i + 3);
        }
    }

    public final void bindToStatement(DatabaseStatement statement, DbLastTripStatistic dbLastTripStatistic) {
        // Offset 0 puts the first column at parameter 1.
        bindToInsertStatement(statement, dbLastTripStatistic, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbLastTripStatistic`(`vin`,`downloadTimestamp`,`lastTripStatisticSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Identical to the insert query, so one binding layout serves both.
        return "INSERT INTO `DbLastTripStatistic`(`vin`,`downloadTimestamp`,`lastTripStatisticSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is both UNIQUE ON CONFLICT FAIL and the primary key. A second insert for the same
        // vin therefore fails with a constraint error, and the earlier row stays.
        // downloadTimestamp is stored as INTEGER.
        return "CREATE TABLE IF NOT EXISTS `DbLastTripStatistic`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`lastTripStatisticSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DbLastTripStatistic dbLastTripStatistic) {
        // A column absent from the cursor (index -1) or holding NULL leaves the field null. Every
        // field is assigned on each call, so a reused model carries nothing over from an earlier
        // row.
        int columnIndex = cursor.getColumnIndex("vin");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbLastTripStatistic.vin = cursor.getString(columnIndex);
        } else {
            dbLastTripStatistic.vin = null;
        }
        columnIndex = cursor.getColumnIndex("downloadTimestamp");
        // The isNull test must come first because getLong returns a primitive and cannot report
        // NULL. Without the test, a NULL column could not be told apart from a real number. The
        // result is boxed with Long.valueOf.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbLastTripStatistic.downloadTimestamp = Long.valueOf(cursor.getLong(columnIndex));
        } else {
            dbLastTripStatistic.downloadTimestamp = null;
        }
        columnIndex = cursor.getColumnIndex("lastTripStatisticSerialized");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            dbLastTripStatistic.lastTripStatisticSerialized = null;
        } else {
            dbLastTripStatistic.lastTripStatisticSerialized = cursor.getString(columnIndex);
        }
    }

    @Override
    public final boolean exists(DbLastTripStatistic dbLastTripStatistic, DatabaseWrapper wrapper) {
        // Counts the rows whose vin equals this model's vin and returns true for any count above
        // zero.
        return new Select(Method.count(new IProperty[0])).from(DbLastTripStatistic.class).where(new SQLCondition[]{getPrimaryConditionClause(dbLastTripStatistic)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DbLastTripStatistic dbLastTripStatistic) {
        ConditionGroup clause = ConditionGroup.clause();
        // Primary-key condition vin = model.vin, which exists uses to find the row.
        clause.and(DbLastTripStatistic_Table.vin.eq(dbLastTripStatistic.vin));
        return clause;
    }

    @Override
    public final DbLastTripStatistic newInstance() {
        return new DbLastTripStatistic();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        // An unknown column name throws IllegalArgumentException from
        // DbLastTripStatistic_Table.getProperty.
        return DbLastTripStatistic_Table.getProperty(str);
    }
}
