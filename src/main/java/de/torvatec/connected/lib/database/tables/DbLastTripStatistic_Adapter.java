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
 * Maps DbLastTripStatistic objects to the `DbLastTripStatistic` table. The table is keyed by vin,
 * so it holds at most one row per vin.
 */
public final class DbLastTripStatistic_Adapter extends i<DbLastTripStatistic> {
    public DbLastTripStatistic_Adapter(d_2 holder, c_2 definition) {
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
    public final b_2[] getAllColumnProperties() {
        return DbLastTripStatistic_Table.getAllColumnProperties();
    }

    /**
     * All three column keys are always put, with putNull for any null field.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbLastTripStatistic dbLastTripStatistic) {
        if (dbLastTripStatistic.vin != null) {
            contentValues.put(DbLastTripStatistic_Table.vin.d(), dbLastTripStatistic.vin);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.vin.d());
        }
        if (dbLastTripStatistic.downloadTimestamp != null) {
            contentValues.put(DbLastTripStatistic_Table.downloadTimestamp.d(), dbLastTripStatistic.downloadTimestamp);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.downloadTimestamp.d());
        }
        if (dbLastTripStatistic.lastTripStatisticSerialized != null) {
            contentValues.put(DbLastTripStatistic_Table.lastTripStatisticSerialized.d(), dbLastTripStatistic.lastTripStatisticSerialized);
        } else {
            contentValues.putNull(DbLastTripStatistic_Table.lastTripStatisticSerialized.d());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbLastTripStatistic dbLastTripStatistic) {
        bindToInsertValues(contentValues, dbLastTripStatistic);
    }

    /**
     * Positions follow the INSERT column order: vin at i + 1, downloadTimestamp at i + 2 and
     * lastTripStatisticSerialized at i + 3. With i = 0 these are 1, 2 and 3.
     */
    @Override
    public final void bindToInsertStatement(f_2 statement, DbLastTripStatistic dbLastTripStatistic, int i) {
        if (dbLastTripStatistic.vin != null) {
            statement.a(i + 1, dbLastTripStatistic.vin);
        } else {
            statement.a(i + 1);
        }
        if (dbLastTripStatistic.downloadTimestamp != null) {
            // longValue() is only reached after the null check, so a null timestamp is never
            // unboxed.
            statement.a(i + 2, dbLastTripStatistic.downloadTimestamp.longValue());
        } else {
            statement.a(i + 2);
        }
        if (dbLastTripStatistic.lastTripStatisticSerialized != null) {
            statement.a(i + 3, dbLastTripStatistic.lastTripStatisticSerialized);
        } else {
            statement.a(i + 3);
        }
    }

    public final void bindToStatement(f_2 statement, DbLastTripStatistic dbLastTripStatistic) {
        bindToInsertStatement(statement, dbLastTripStatistic, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbLastTripStatistic`(`vin`,`downloadTimestamp`,`lastTripStatisticSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbLastTripStatistic`(`vin`,`downloadTimestamp`,`lastTripStatisticSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is unique and the primary key, so inserting a second statistic for the same vin
        // fails instead of overwriting the first.
        return "CREATE TABLE IF NOT EXISTS `DbLastTripStatistic`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`lastTripStatisticSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    /**
     * A column missing from the cursor (index -1) or holding NULL sets the field to null, which
     * clears any earlier value on a reused instance.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, DbLastTripStatistic dbLastTripStatistic) {
        int columnIndex = cursor.getColumnIndex("vin");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbLastTripStatistic.vin = cursor.getString(columnIndex);
        } else {
            dbLastTripStatistic.vin = null;
        }
        // The INTEGER column is read as a long and boxed; NULL stays null rather than turning into
        // 0.
        columnIndex = cursor.getColumnIndex("downloadTimestamp");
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

    /**
     * Returns true only when the query built on the vin clause yields a value above zero.
     */
    @Override
    public final boolean exists(DbLastTripStatistic dbLastTripStatistic, g_2 wrapper) {
        return new q(m.a(new b_2[0])).a(DbLastTripStatistic.class).a(new o[]{getPrimaryConditionClause(dbLastTripStatistic)}).b(wrapper) > 0;
    }

    /**
     * The row is matched on vin alone, which must stay consistent with the primary key in the
     * creation query.
     */
    @Override
    public final e_2 getPrimaryConditionClause(DbLastTripStatistic dbLastTripStatistic) {
        e_2 clause = e_2.i();
        clause.b(DbLastTripStatistic_Table.vin.a(dbLastTripStatistic.vin));
        return clause;
    }

    @Override
    public final DbLastTripStatistic newInstance() {
        return new DbLastTripStatistic();
    }

    @Override
    public final a_2 getProperty(String str) {
        return DbLastTripStatistic_Table.getProperty(str);
    }
}
