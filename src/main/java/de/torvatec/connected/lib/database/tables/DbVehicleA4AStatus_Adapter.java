/*
 * Maps DbVehicleA4AStatus objects to and from rows of the DbVehicleA4AStatus table, with one row
 * per vin. Writes go through bindToInsertValues or bindToInsertStatement, which both turn null
 * fields into SQL NULL. Reads go through loadFromCursor, which resets an absent or NULL column to
 * null on the model. Column handles, their order and the name lookup come from
 * DbVehicleA4AStatus_Table. Only the vin column identifies a row, in exists and
 * getPrimaryConditionClause.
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

public final class DbVehicleA4AStatus_Adapter extends ModelAdapter<de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus> {
    /**
     * The holder argument is unused; only the database definition reaches the base adapter.
     */
    public DbVehicleA4AStatus_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition associatedDatabaseClassFile) {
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
    public final IProperty[] getAllColumnProperties() {
        return DbVehicleA4AStatus_Table.getAllColumnProperties();
    }

    /**
     * A null field becomes an explicit NULL entry rather than a missing key, so each of the three
     * column keys is always present in values.
     */
    public final void bindToInsertValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        if (model.vin != null) {values.put(DbVehicleA4AStatus_Table.vin.getCursorKey(), model.vin);} else {
            values.putNull(DbVehicleA4AStatus_Table.vin.getCursorKey());
        }
        if (model.aquiredTimestamp != null) {values.put(DbVehicleA4AStatus_Table.aquiredTimestamp.getCursorKey(), model.aquiredTimestamp);} else {
            values.putNull(DbVehicleA4AStatus_Table.aquiredTimestamp.getCursorKey());
        }
        if (model.vehicleA4AStatusSerialized != null) {values.put(DbVehicleA4AStatus_Table.vehicleA4AStatusSerialized.getCursorKey(), model.vehicleA4AStatusSerialized);} else {
            values.putNull(DbVehicleA4AStatus_Table.vehicleA4AStatusSerialized.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        // Updates reuse the insert binding, so the vin key is written on an update as well.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model, int start) {
        if (model.vin != null) {statement.bindString(start + 1, model.vin);} else {
            statement.bindNull(start + 1);
        }
        if (model.aquiredTimestamp != null) {statement.bindLong(start + 2, model.aquiredTimestamp);} else {
            statement.bindNull(start + 2);
        }
        if (model.vehicleA4AStatusSerialized != null) {statement.bindString(start + 3, model.vehicleA4AStatusSerialized);} else {
            statement.bindNull(start + 3);
        }
    }

    public final void bindToStatement(DatabaseStatement statement, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        bindToInsertStatement(statement, model, 0);
    }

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
        // vin is both UNIQUE with ON CONFLICT FAIL and the primary key, so a second insert with an
        // existing vin fails with a constraint error instead of replacing the row. IF NOT EXISTS
        // leaves an existing table and its columns unchanged.
        return "CREATE TABLE IF NOT EXISTS `DbVehicleA4AStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`aquiredTimestamp` INTEGER,`vehicleA4AStatusSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        // Columns are found by name, so the cursor may hold any subset in any order.
        // getColumnIndex gives -1 for a missing column. Both that case and SQL NULL set the field
        // to null, overwriting what the model held.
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
    public final boolean exists(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model, DatabaseWrapper wrapper) {
        // Counts the rows whose vin equals the model's vin, and any count above 0 means the row
        // exists. Other fields are not compared.
        return new Select(Method.count(new IProperty[]{})).from(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus model) {
        ConditionGroup clause = ConditionGroup.clause();
        // vin is the sole key column, matching PRIMARY KEY(`vin`) in getCreationQuery.
        clause.and(DbVehicleA4AStatus_Table.vin.eq(model.vin));
        return clause;
    }

    @Override
    public final de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus newInstance() {
        return new de.torvatec.connected.lib.database.tables.DbVehicleA4AStatus();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BaseProperty getProperty(String columnName) {
        // Throws IllegalArgumentException for a name that is not one of the three columns.
        return DbVehicleA4AStatus_Table.getProperty(columnName);
    }
}
