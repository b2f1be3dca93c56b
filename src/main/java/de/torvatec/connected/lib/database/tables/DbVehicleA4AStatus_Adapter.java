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
 * Maps DbVehicleA4AStatus to the three columns vin, aquiredTimestamp and
 * vehicleA4AStatusSerialized. The value binding, both insert queries, the creation query and the
 * cursor reads must all use the same names and order.
 */
public final class DbVehicleA4AStatus_Adapter extends i<de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus> {
    public DbVehicleA4AStatus_Adapter(d_2 databaseHolder, c_2 associatedDatabaseClassFile) {
        super(associatedDatabaseClassFile);
    }

    @Override
    public final Class<de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus> getModelClass() {
        return de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus.class;
    }

    @Override
    public final String getTableName() {
        return "`DbVehicleA4AStatus`";
    }

    @Override
    public final b_2[] getAllColumnProperties() {
        return DbVehicleA4AStatus_Table.getAllColumnProperties();
    }

    /**
     * A null field is written as SQL NULL rather than left out, so all three columns are always
     * present in the values.
     */
    public final void bindToInsertValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        if (model.vin != null) {values.put(DbVehicleA4AStatus_Table.vin.d(), model.vin);} else {
            values.putNull(DbVehicleA4AStatus_Table.vin.d());
        }
        if (model.aquiredTimestamp != null) {values.put(DbVehicleA4AStatus_Table.aquiredTimestamp.d(), model.aquiredTimestamp);} else {
            values.putNull(DbVehicleA4AStatus_Table.aquiredTimestamp.d());
        }
        if (model.vehicleA4AStatusSerialized != null) {values.put(DbVehicleA4AStatus_Table.vehicleA4AStatusSerialized.d(), model.vehicleA4AStatusSerialized);} else {
            values.putNull(DbVehicleA4AStatus_Table.vehicleA4AStatusSerialized.d());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(f_2 statement, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model, int start) {
        if (model.vin != null) {statement.a(start + 1, model.vin);} else {
            statement.a(start + 1);
        }
        if (model.aquiredTimestamp != null) {statement.a(start + 2, model.aquiredTimestamp);} else {
            statement.a(start + 2);
        }
        if (model.vehicleA4AStatusSerialized != null) {statement.a(start + 3, model.vehicleA4AStatusSerialized);} else {
            statement.a(start + 3);
        }
    }

    public final void bindToStatement(f_2 statement, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Keep this text identical to the compiled statement query below. Both use the same three
     * placeholders, filled by bindToInsertStatement.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbVehicleA4AStatus`(`vin`,`aquiredTimestamp`,`vehicleA4AStatusSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbVehicleA4AStatus`(`vin`,`aquiredTimestamp`,`vehicleA4AStatusSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is the primary key and unique with FAIL on conflict. A second row for the same vin
        // is rejected rather than replacing the first.
        return "CREATE TABLE IF NOT EXISTS `DbVehicleA4AStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`aquiredTimestamp` INTEGER,`vehicleA4AStatusSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        int index_vin = cursor.getColumnIndex("vin");
        if (index_vin != -1 && !cursor.isNull(index_vin)) {
            model.vin = cursor.getString(index_vin);
        } else {
            model.vin = null;
        }
        int index_aquiredTimestamp = cursor.getColumnIndex("aquiredTimestamp");
        if (index_aquiredTimestamp != -1 && !cursor.isNull(index_aquiredTimestamp)) {
            model.aquiredTimestamp = cursor.getLong(index_aquiredTimestamp);
        } else {
            model.aquiredTimestamp = null;
        }
        int index_vehicleA4AStatusSerialized = cursor.getColumnIndex("vehicleA4AStatusSerialized");
        if (index_vehicleA4AStatusSerialized != -1 && !cursor.isNull(index_vehicleA4AStatusSerialized)) {
            model.vehicleA4AStatusSerialized = cursor.getString(index_vehicleA4AStatusSerialized);
        } else {
            model.vehicleA4AStatusSerialized = null;
        }
    }

    @Override
    public final boolean exists(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model, g_2 wrapper) {
        return new q(m.a(new b_2[]{})).a(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus.class).a(new o[]{getPrimaryConditionClause(model)}).b(wrapper) > 0;
    }

    @Override
    public final e_2 getPrimaryConditionClause(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        e_2 clause = e_2.i();
        clause.b(DbVehicleA4AStatus_Table.vin.a(model.vin));
        return clause;
    }

    @Override
    public final de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus newInstance() {
        return new de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final a_2 getProperty(String columnName) {
        return DbVehicleA4AStatus_Table.getProperty(columnName);
    }
}
