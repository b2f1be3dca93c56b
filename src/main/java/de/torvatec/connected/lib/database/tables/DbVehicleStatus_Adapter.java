/*
 * Maps DbVehicleStatus objects to and from rows of the DbVehicleStatus table, keyed by vin.
 * bindToInsertValues fills ContentValues and bindToInsertStatement fills positional parameters;
 * both write SQL NULL for null fields. loadFromCursor copies a row back and sets null where a
 * column is missing or NULL. Column handles and name lookup come from DbVehicleStatus_Table, and
 * exists and getPrimaryConditionClause match on vin alone.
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

public final class DbVehicleStatus_Adapter extends ModelAdapter<de.torvatec.connected.lib.database.tables.DbVehicleStatus> {
    /**
     * Only the database definition is passed on; the holder is not used.
     */
    public DbVehicleStatus_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition associatedDatabaseClassFile) {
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
    public final IProperty[] getAllColumnProperties() {
        return DbVehicleStatus_Table.getAllColumnProperties();
    }

    /**
     * Each column gets either its value or an explicit NULL, so all three keys end up in values.
     * downloadTimestamp goes in through the Long overload.
     */
    public final void bindToInsertValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        if (model.vin != null) {values.put(DbVehicleStatus_Table.vin.getCursorKey(), model.vin);} else {
            values.putNull(DbVehicleStatus_Table.vin.getCursorKey());
        }
        if (model.downloadTimestamp != null) {values.put(DbVehicleStatus_Table.downloadTimestamp.getCursorKey(), model.downloadTimestamp);} else {
            values.putNull(DbVehicleStatus_Table.downloadTimestamp.getCursorKey());
        }
        if (model.vehicleStatusSerialized != null) {values.put(DbVehicleStatus_Table.vehicleStatusSerialized.getCursorKey(), model.vehicleStatusSerialized);} else {
            values.putNull(DbVehicleStatus_Table.vehicleStatusSerialized.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        // Inserts and updates share one set of values, so vin is included on update too.
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, de.torvatec.connected.lib.database.tables.DbVehicleStatus model, int start) {
        if (model.vin != null) {statement.bindString(start + 1, model.vin);} else {
            statement.bindNull(start + 1);
        }
        if (model.downloadTimestamp != null) {statement.bindLong(start + 2, model.downloadTimestamp);} else {
            statement.bindNull(start + 2);
        }
        if (model.vehicleStatusSerialized != null) {statement.bindString(start + 3, model.vehicleStatusSerialized);} else {
            statement.bindNull(start + 3);
        }
    }

    public final void bindToStatement(DatabaseStatement statement, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        bindToInsertStatement(statement, model, 0);
    }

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
        // The vin column is UNIQUE with ON CONFLICT FAIL and the primary key, so inserting an
        // already stored vin raises a constraint failure rather than overwriting the row.
        return "CREATE TABLE IF NOT EXISTS `DbVehicleStatus`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`downloadTimestamp` INTEGER,`vehicleStatusSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        // Looking columns up by name lets the cursor carry a partial or reordered projection. A
        // column that is absent (index -1) or NULL sets its field to null, so earlier values on
        // the model are not kept.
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
    public final boolean exists(de.torvatec.connected.lib.database.tables.DbVehicleStatus model, DatabaseWrapper wrapper) {
        // Counts the rows with the model's vin, and any count above 0 means the row exists. Other
        // columns are ignored.
        return new Select(Method.count(new IProperty[]{})).from(de.torvatec.connected.lib.database.tables.DbVehicleStatus.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(de.torvatec.connected.lib.database.tables.DbVehicleStatus model) {
        ConditionGroup clause = ConditionGroup.clause();
        // Matches on vin only, the table's primary key.
        clause.and(DbVehicleStatus_Table.vin.eq(model.vin));
        return clause;
    }

    @Override
    public final de.torvatec.connected.lib.database.tables.DbVehicleStatus newInstance() {
        return new de.torvatec.connected.lib.database.tables.DbVehicleStatus();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BaseProperty getProperty(String columnName) {
        // Unknown column names raise IllegalArgumentException in the table class.
        return DbVehicleStatus_Table.getProperty(columnName);
    }
}
