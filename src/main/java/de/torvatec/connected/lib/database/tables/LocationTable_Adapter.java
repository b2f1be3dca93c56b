/*
 * Maps LocationTable objects to and from the `LocationTable` SQL table through DBFlow's
 * ModelAdapter. Writes copy the two string fields into ContentValues or a prepared statement,
 * always in the column order locationId then locationSerialized. Reads copy the fields back from a
 * Cursor. Existence checks count the rows whose locationId matches the model's. Column metadata
 * comes from LocationTable_Table, so its property names, the column lists in the SQL strings here
 * and the bind positions must all be changed together.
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

public final class LocationTable_Adapter extends ModelAdapter<LocationTable> {
    /**
     * The DatabaseHolder argument is not used; only the database definition is passed to the
     * superclass.
     */
    public LocationTable_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LocationTable> getModelClass() {
        return LocationTable.class;
    }

    @Override
    public final String getTableName() {
        return "`LocationTable`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return LocationTable_Table.getAllColumnProperties();
    }

    /**
     * A null field is written as an explicit NULL rather than left out, so the resulting
     * ContentValues always holds both column keys, each taken from its Property's cursor key.
     */
    public final void bindToInsertValues(ContentValues values, LocationTable model) {
        if(model.locationId != null) {
            values.put(LocationTable_Table.locationId.getCursorKey(), model.locationId);
        } else {
            values.putNull(LocationTable_Table.locationId.getCursorKey());
        }

        if(model.locationSerialized != null) {
            values.put(LocationTable_Table.locationSerialized.getCursorKey(), model.locationSerialized);
        } else {
            values.putNull(LocationTable_Table.locationSerialized.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, LocationTable model) {
        // Content values carry exactly the same two columns as an insert, since no column is
        // excluded from either.
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocationTable model, int start) {
        // Statement parameters are 1-based and shifted by start; with start 0, locationId binds to
        // the first ? and locationSerialized to the second, matching the column order of the
        // INSERT query.
        if(model.locationId != null) {
            statement.bindString(start + 1, model.locationId);
        } else {
            statement.bindNull(start + 1);
        }

        if(model.locationSerialized != null) {
            statement.bindString(start + 2, model.locationSerialized);
        } else {
            statement.bindNull(start + 2);
        }

    }

    public final void bindToStatement(DatabaseStatement statement, LocationTable model) {
        // Starts at offset zero, so the two values land on parameter positions 1 and 2.
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // The placeholder count and order here must match the positions used in
        // bindToInsertStatement.
        return "INSERT INTO `LocationTable`(`locationId`,`locationSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LocationTable`(`locationId`,`locationSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // locationId is the primary key and both columns are TEXT; IF NOT EXISTS makes this a
        // no-op when the table is already there.
        return "CREATE TABLE IF NOT EXISTS `LocationTable`(`locationId` TEXT,`locationSerialized` TEXT, PRIMARY KEY(`locationId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, LocationTable model) {
        // Columns are found by name, so the cursor's column order does not matter; a column that
        // is absent from the cursor (index -1) or holds NULL sets the field to null instead of
        // keeping its previous value.
        int locationId_index = cursor.getColumnIndex("locationId");
        if(locationId_index != -1 && !cursor.isNull(locationId_index)) {
            model.locationId = cursor.getString(locationId_index);
        } else {
            model.locationId = null;
        }

        int locationSerialized_index = cursor.getColumnIndex("locationSerialized");
        if(locationSerialized_index != -1 && !cursor.isNull(locationSerialized_index)) {
            model.locationSerialized = cursor.getString(locationSerialized_index);
        } else {
            model.locationSerialized = null;
        }

    }

    @Override
    public final boolean exists(LocationTable model, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT(*) from the table filtered by the primary key clause and reports true
        // for any count above zero.
        return new Select(Method.count(new IProperty[0])).from(LocationTable.class).where(new SQLCondition[]{this.getPrimaryConditionClause(model)}).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(LocationTable model) {
        // Identity is the primary key alone: two models with the same locationId but different
        // serialized text match the same row.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(LocationTable_Table.locationId.eq(model.locationId));
        return clause;
    }

    @Override
    public final LocationTable newInstance() {
        return new LocationTable();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Delegates to LocationTable_Table, which throws IllegalArgumentException for a name that
        // is not one of the two columns.
        return LocationTable_Table.getProperty(columnName);
    }
}
