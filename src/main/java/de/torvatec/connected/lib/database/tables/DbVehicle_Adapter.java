/*
 * Maps DbVehicle objects to and from rows of the DbVehicle table, keyed by vin. a4aStatus passes
 * through a VehicleStatusConverter into a TEXT column and back, and isActive is stored as the
 * integer 1 or 0. Writes bind four columns in a fixed order shared by the insert query and
 * bindToInsertStatement. loadFromCursor restores each field by column name, falling back to null
 * or false.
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

import de.torvatec.connected.lib.database.converters.VehicleStatusConverter;

public final class DbVehicle_Adapter extends ModelAdapter<DbVehicle> {
    /**
     * One converter instance serves both directions: getDBValue when writing a4aStatus and
     * getModelValue when reading it.
     */
    private final VehicleStatusConverter typeConverterA4AStatusConverter = new VehicleStatusConverter();

    public DbVehicle_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition associatedDatabaseClassFile) {
        super(associatedDatabaseClassFile);
    }

    @Override
    public final Class<DbVehicle> getModelClass() {
        return DbVehicle.class;
    }

    @Override
    public final String getTableName() {
        return "`DbVehicle`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return DbVehicle_Table.getAllColumnProperties();
    }

    /**
     * The converter runs only for a non-null a4aStatus, and a null result from it is written as
     * NULL. isActive is a primitive, so it is written on every call, as 1 or 0.
     */
    public final void bindToInsertValues(ContentValues values, DbVehicle model) {
        if (model.vin != null) {values.put(DbVehicle_Table.vin.getCursorKey(), model.vin);} else {
            values.putNull(DbVehicle_Table.vin.getCursorKey());
        }
        String converted_a4aStatus = null;
        if (model.a4aStatus != null) {converted_a4aStatus = typeConverterA4AStatusConverter.getDBValue(model.a4aStatus);}
        if (converted_a4aStatus != null) {values.put(DbVehicle_Table.a4aStatus.getCursorKey(), converted_a4aStatus);} else {
            values.putNull(DbVehicle_Table.a4aStatus.getCursorKey());
        }
        values.put(DbVehicle_Table.isActive.getCursorKey(), model.isActive ? 1 : 0);
        if (model.vehicleSerialized != null) {values.put(DbVehicle_Table.vehicleSerialized.getCursorKey(), model.vehicleSerialized);} else {
            values.putNull(DbVehicle_Table.vehicleSerialized.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues values, DbVehicle model) {
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DbVehicle model, int start) {
        if (model.vin != null) {statement.bindString(start + 1, model.vin);} else {
            statement.bindNull(start + 1);
        }
        String converted_a4aStatus = null;
        if (model.a4aStatus != null) {converted_a4aStatus = typeConverterA4AStatusConverter.getDBValue(model.a4aStatus);}
        if (converted_a4aStatus != null) {statement.bindString(start + 2, converted_a4aStatus);} else {
            statement.bindNull(start + 2);
        }
        statement.bindLong(start + 3, model.isActive ? 1L : 0L);
        if (model.vehicleSerialized != null) {statement.bindString(start + 4, model.vehicleSerialized);} else {
            statement.bindNull(start + 4);
        }
    }

    public final void bindToStatement(DatabaseStatement statement, DbVehicle model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbVehicle`(`vin`,`a4aStatus`,`isActive`,`vehicleSerialized`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbVehicle`(`vin`,`a4aStatus`,`isActive`,`vehicleSerialized`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // vin is UNIQUE with ON CONFLICT FAIL and the primary key, so a second insert with the
        // same vin fails instead of replacing the row.
        return "CREATE TABLE IF NOT EXISTS `DbVehicle`(`vin` TEXT UNIQUE ON CONFLICT FAIL,`a4aStatus` TEXT,`isActive` INTEGER,`vehicleSerialized` TEXT, PRIMARY KEY(`vin`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DbVehicle model) {
        int index_vin = cursor.getColumnIndex("vin");
        if (index_vin != -1 && !cursor.isNull(index_vin)) {
            model.vin = cursor.getString(index_vin);
        } else {
            model.vin = null;
        }
        int index_a4aStatus = cursor.getColumnIndex("a4aStatus");
        // The converter only receives non-NULL text; a NULL or missing column leaves a4aStatus
        // null without calling it.
        if (index_a4aStatus != -1 && !cursor.isNull(index_a4aStatus)) {
            model.a4aStatus = typeConverterA4AStatusConverter.getModelValue(cursor.getString(index_a4aStatus));
        } else {
            model.a4aStatus = null;
        }
        int index_isActive = cursor.getColumnIndex("isActive");
        if (index_isActive != -1 && !cursor.isNull(index_isActive)) {
            // Only the value 1 reads as true. 0, any other number such as 2, NULL or a missing
            // column all give false.
            model.isActive = cursor.getInt(index_isActive) == 1;
        } else {
            model.isActive = false;
        }
        int index_vehicleSerialized = cursor.getColumnIndex("vehicleSerialized");
        if (index_vehicleSerialized != -1 && !cursor.isNull(index_vehicleSerialized)) {
            model.vehicleSerialized = cursor.getString(index_vehicleSerialized);
        } else {
            model.vehicleSerialized = null;
        }
    }

    @Override
    public final boolean exists(DbVehicle model, DatabaseWrapper wrapper) {
        // Counts the rows with the model's vin, and any count above 0 means the row exists.
        // Status, flag and serialized text are not compared.
        return new Select(Method.count(new IProperty[]{})).from(DbVehicle.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DbVehicle model) {
        ConditionGroup clause = ConditionGroup.clause();
        // vin is the only key column, matching PRIMARY KEY(`vin`).
        clause.and(DbVehicle_Table.vin.eq(model.vin));
        return clause;
    }

    @Override
    public final DbVehicle newInstance() {
        return new DbVehicle();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final BaseProperty getProperty(String columnName) {
        return DbVehicle_Table.getProperty(columnName);
    }
}
