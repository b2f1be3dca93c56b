/*
 * Maps TripTable objects to and from the `TripTable` SQL table through DBFlow's ModelAdapter.
 * Inserts and content values write tripId then tripSerialized, using explicit NULL for null
 * fields. Cursor reads restore both fields by column name. Existence checks count the rows
 * matching the tripId primary key. Column properties come from TripTable_Table, and the bind
 * positions here must follow the column order in the INSERT query.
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

public final class TripTable_Adapter extends ModelAdapter<TripTable> {
    /**
     * The DatabaseHolder argument goes unused; only the database definition reaches the
     * superclass.
     */
    public TripTable_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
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
    public final IProperty[] getAllColumnProperties() {
        return TripTable_Table.getAllColumnProperties();
    }

    /**
     * A null field is stored with putNull, so the ContentValues always contains both tripId and
     * tripSerialized keys.
     */
    public final void bindToInsertValues(ContentValues values, TripTable model) {
        if(model.tripId != null) {
            values.put(TripTable_Table.tripId.getCursorKey(), model.tripId);
        } else {
            values.putNull(TripTable_Table.tripId.getCursorKey());
        }

        if(model.tripSerialized != null) {
            values.put(TripTable_Table.tripSerialized.getCursorKey(), model.tripSerialized);
        } else {
            values.putNull(TripTable_Table.tripSerialized.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, TripTable model) {
        // Content values hold the same two columns as an insert.
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, TripTable model, int start) {
        // tripId binds at start+1 and tripSerialized at start+2; for example, with start 0 they
        // fill the first and second ? of the INSERT query.
        if(model.tripId != null) {
            statement.bindString(start + 1, model.tripId);
        } else {
            statement.bindNull(start + 1);
        }

        if(model.tripSerialized != null) {
            statement.bindString(start + 2, model.tripSerialized);
        } else {
            statement.bindNull(start + 2);
        }

    }

    public final void bindToStatement(DatabaseStatement statement, TripTable model) {
        // Starts at offset zero, giving positions 1 and 2.
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // Both query strings are identical; the column order here fixes the bind positions.
        return "INSERT INTO `TripTable`(`tripId`,`tripSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `TripTable`(`tripId`,`tripSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // tripId is the primary key, and both columns are stored as TEXT.
        return "CREATE TABLE IF NOT EXISTS `TripTable`(`tripId` TEXT,`tripSerialized` TEXT, PRIMARY KEY(`tripId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, TripTable model) {
        // A column that is missing from the cursor (index -1) or holds NULL resets the field to
        // null rather than keeping its old value.
        int tripId_index = cursor.getColumnIndex("tripId");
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
    public final boolean exists(TripTable model, DatabaseWrapper wrapper) {
        // Counts the rows matching the primary key clause; any count above zero means the trip
        // exists.
        return new Select(Method.count(new IProperty[0])).from(TripTable.class).where(new SQLCondition[]{this.getPrimaryConditionClause(model)}).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(TripTable model) {
        // Matching uses tripId alone, so rows with the same id count as the same trip whatever
        // their serialized content.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(TripTable_Table.tripId.eq(model.tripId));
        return clause;
    }

    @Override
    public final TripTable newInstance() {
        return new TripTable();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Falls through to TripTable_Table, which throws for names other than the two columns.
        return TripTable_Table.getProperty(columnName);
    }
}
