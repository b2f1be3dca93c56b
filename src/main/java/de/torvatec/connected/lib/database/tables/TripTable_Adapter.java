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
 * Maps TripTable rows through its package-private fields; the column order here must match the
 * INSERT and CREATE strings.
 */
public final class TripTable_Adapter extends i<TripTable> {
    public TripTable_Adapter(d_2 databaseHolder, c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<TripTable> getModelClass() {
        return TripTable.class;
    }

    @Override
    public final String getTableName() {
        return "`TripTable`";
    }

    @Override
    public final b_2[] getAllColumnProperties() {
        return TripTable_Table.getAllColumnProperties();
    }

    public final void bindToInsertValues(ContentValues values, TripTable model) {
        // Null fields become explicit NULL, so both columns are always present in the values.
        if(model.tripId != null) {
            values.put(TripTable_Table.tripId.d(), model.tripId);
        } else {
            values.putNull(TripTable_Table.tripId.d());
        }

        if(model.tripSerialized != null) {
            values.put(TripTable_Table.tripSerialized.d(), model.tripSerialized);
        } else {
            values.putNull(TripTable_Table.tripSerialized.d());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, TripTable model) {
        // Updates reuse the insert mapping, so an update always writes both columns.
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(f_2 statement, TripTable model, int start) {
        // Positions start + 1 and start + 2 follow the placeholder order of the INSERT query; with
        // start 0 they are 1 and 2. Change both together.
        if(model.tripId != null) {
            statement.a(start + 1, model.tripId);
        } else {
            statement.a(start + 1);
        }

        if(model.tripSerialized != null) {
            statement.a(start + 2, model.tripSerialized);
        } else {
            statement.a(start + 2);
        }

    }

    public final void bindToStatement(f_2 statement, TripTable model) {
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `TripTable`(`tripId`,`tripSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TripTable`(`tripId`,`tripSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS lets this run against an existing database, but it never alters an
        // existing table.
        return "CREATE TABLE IF NOT EXISTS `TripTable`(`tripId` TEXT,`tripSerialized` TEXT, PRIMARY KEY(`tripId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, TripTable model) {
        int tripId_index = cursor.getColumnIndex("tripId");
        // A column the cursor lacks (index -1) or a NULL value sets the field to null instead of
        // throwing.
        if(tripId_index != -1 && !cursor.isNull(tripId_index)) {
            model.tripId = cursor.getString(tripId_index);
        } else {
            model.tripId = null;
        }

        int tripSerialized_index = cursor.getColumnIndex("tripSerialized");
        if(tripSerialized_index != -1 && !cursor.isNull(tripSerialized_index)) {
            model.tripSerialized = cursor.getString(tripSerialized_index);
        } else {
            model.tripSerialized = null;
        }

    }

    @Override
    public final boolean exists(TripTable model, g_2 wrapper) {
        // Existence depends on tripId only; different serialized content under the same id still
        // counts as existing.
        return new q(m.a(new b_2[0])).a(TripTable.class).a(new o[]{this.getPrimaryConditionClause(model)}).b(wrapper) > 0L;
    }

    @Override
    public final e_2 getPrimaryConditionClause(TripTable model) {
        e_2 clause = e_2.i();
        // Must name the same column as PRIMARY KEY in the creation query.
        clause.b(TripTable_Table.tripId.a(model.tripId));
        return clause;
    }

    @Override
    public final TripTable newInstance() {
        return new TripTable();
    }

    @Override
    public final a_2 getProperty(String columnName) {
        return TripTable_Table.getProperty(columnName);
    }
}
