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
 * Maps DbVehicleStatus to the columns vin, downloadTimestamp and vehicleStatusSerialized. The
 * bindings, queries and cursor reads below all depend on this column order.
 */
public final class DbVehicleStatus_Adapter extends i<de.torvatec.connected.lib.database.tables.DbVehicleStatus> {
    public DbVehicleStatus_Adapter(d_2 databaseHolder, c_2 associatedDatabaseClassFile) {
        super(associatedDatabaseClassFile);
    }

    @Override
    public final Class<de.torvatec.connected.lib.database.tables.DbVehicleStatus> getModelClass() {
        return de.torvatec.connected.lib.database.tables.DbVehicleStatus.class;
    }

    @Override
    public final String getTableName() {
        return "`DbVehicleStatus`";
    }

    @Override
    public final b_2[] getAllColumnProperties() {
        return DbVehicleStatus_Table.getAllColumnProperties();
    }

    /**
     * Null fields become explicit SQL NULL entries, so every column appears in the values whatever
     * the model holds.
     */
    public final void bindToInsertValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        if (model.vin != null) {values.put(DbVehicleStatus_Table.vin.d(), model.vin);} else {
            values.putNull(DbVehicleStatus_Table.vin.d());
        }
        if (model.downloadTimestamp != null) {values.put(DbVehicleStatus_Table.downloadTimestamp.d(), model.downloadTimestamp);} else {
            values.putNull(DbVehicleStatus_Table.downloadTimestamp.d());
        }
        if (model.vehicleStatusSerialized != null) {values.put(DbVehicleStatus_Table.vehicleStatusSerialized.d(), model.vehicleStatusSerialized);} else {
            values.putNull(DbVehicleStatus_Table.vehicleStatusSerialized.d());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(f_2 statement, de.torvatec.connected.lib.database.tables.DbVehicleStatus model, int start) {
        if (model.vin != null) {statement.a(start + 1, model.vin);} else {
            statement.a(start + 1);
        }
        if (model.downloadTimestamp != null) {statement.a(start + 2, model.downloadTimestamp);} else {
            statement.a(start + 2);
        }
        if (model.vehicleStatusSerialized != null) {statement.a(start + 3, model.vehicleStatusSerialized);} else {
            statement.a(start + 3);
        }
    }

    public final void bindToStatement(f_2 statement, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Must stay identical to the compiled statement query, since both are bound through
     * bindToInsertStatement.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbVehicleStatus`(`vin`,`downloadTimestamp`,`vehicleStatusSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbVehicleStatus`(`vin`,`downloadTimestamp`,`vehicleStatusSerialized`) VALUES (?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is the primary key and unique with FAIL on conflict. Saving another row with an
        // existing vin fails instead of overwriting it.
        return "CREATE TABLE IF NOT EXISTS `DbVehicleStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`vehicleStatusSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        int index_vin = cursor.getColumnIndex("vin");
        if (index_vin != -1 && !cursor.isNull(index_vin)) {
            model.vin = cursor.getString(index_vin);
        } else {
            model.vin = null;
        }
        int index_downloadTimestamp = cursor.getColumnIndex("downloadTimestamp");
        if (index_downloadTimestamp != -1 && !cursor.isNull(index_downloadTimestamp)) {
            model.downloadTimestamp = cursor.getLong(index_downloadTimestamp);
        } else {
            model.downloadTimestamp = null;
        }
        int index_vehicleStatusSerialized = cursor.getColumnIndex("vehicleStatusSerialized");
        if (index_vehicleStatusSerialized != -1 && !cursor.isNull(index_vehicleStatusSerialized)) {
            model.vehicleStatusSerialized = cursor.getString(index_vehicleStatusSerialized);
        } else {
            model.vehicleStatusSerialized = null;
        }
    }

    @Override
    public final boolean exists(de.torvatec.connected.lib.database.tables.DbVehicleStatus model, g_2 wrapper) {
        return new q(m.a(new b_2[]{})).a(de.torvatec.connected.lib.database.tables.DbVehicleStatus.class).a(new o[]{getPrimaryConditionClause(model)}).b(wrapper) > 0;
    }

    @Override
    public final e_2 getPrimaryConditionClause(de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        e_2 clause = e_2.i();
        clause.b(DbVehicleStatus_Table.vin.a(model.vin));
        return clause;
    }

    @Override
    public final de.torvatec.connected.lib.database.tables.DbVehicleStatus newInstance() {
        return new de.torvatec.connected.lib.database.tables.DbVehicleStatus();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final a_2 getProperty(String columnName) {
        return DbVehicleStatus_Table.getProperty(columnName);
    }
}
