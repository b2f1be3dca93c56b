/*
 * Maps OauthTokenTable objects to and from the `OauthTokenTable` SQL table through DBFlow's
 * ModelAdapter. Writes put the type and value fields into ContentValues or a prepared statement in
 * that column order. Reads restore the fields from a Cursor. Existence checks count the rows keyed
 * by type. Because type is the primary key, the table holds at most one row per type string.
 * Column properties come from OauthTokenTable_Table and must agree with the SQL strings and bind
 * positions here.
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

public final class OauthTokenTable_Adapter extends ModelAdapter<OauthTokenTable> {
    /**
     * The DatabaseHolder parameter is ignored; only the definition goes to the superclass.
     */
    public OauthTokenTable_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<OauthTokenTable> getModelClass() {
        return OauthTokenTable.class;
    }

    @Override
    public final String getTableName() {
        return "`OauthTokenTable`";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return OauthTokenTable_Table.getAllColumnProperties();
    }

    /**
     * A null type or value is stored as an explicit NULL, so both keys are always present in the
     * ContentValues.
     */
    public final void bindToInsertValues(ContentValues values, OauthTokenTable model) {
        if(model.type != null) {
            values.put(OauthTokenTable_Table.type.getCursorKey(), model.type);
        } else {
            values.putNull(OauthTokenTable_Table.type.getCursorKey());
        }

        if(model.value != null) {
            values.put(OauthTokenTable_Table.value.getCursorKey(), model.value);
        } else {
            values.putNull(OauthTokenTable_Table.value.getCursorKey());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, OauthTokenTable model) {
        // Content values carry the same two columns as an insert.
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, OauthTokenTable model, int start) {
        // Positions are start+1 and start+2, matching the order (`type`,`value`) in the INSERT
        // query; with start 0 these are 1 and 2.
        if(model.type != null) {
            statement.bindString(start + 1, model.type);
        } else {
            statement.bindNull(start + 1);
        }

        if(model.value != null) {
            statement.bindString(start + 2, model.value);
        } else {
            statement.bindNull(start + 2);
        }

    }

    public final void bindToStatement(DatabaseStatement statement, OauthTokenTable model) {
        // Binds from offset zero.
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        // The insert and compiled queries are the same text, and their two placeholders follow the
        // bind order above.
        return "INSERT INTO `OauthTokenTable`(`type`,`value`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OauthTokenTable`(`type`,`value`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // type is the primary key, so a second row with the same type conflicts with the first.
        return "CREATE TABLE IF NOT EXISTS `OauthTokenTable`(`type` TEXT,`value` TEXT, PRIMARY KEY(`type`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, OauthTokenTable model) {
        // Each column is looked up by name; a missing column (-1) or a NULL value leaves the field
        // null.
        int type_index = cursor.getColumnIndex("type");
        if(type_index != -1 && !cursor.isNull(type_index)) {
            model.type = cursor.getString(type_index);
        } else {
            model.type = null;
        }

        int value_index = cursor.getColumnIndex("value");
        if(value_index != -1 && !cursor.isNull(value_index)) {
            model.value = cursor.getString(value_index);
        } else {
            model.value = null;
        }

    }

    @Override
    public final boolean exists(OauthTokenTable model, DatabaseWrapper wrapper) {
        // SELECT COUNT(*) with the type clause; any count above zero means the row exists.
        return new Select(Method.count(new IProperty[0])).from(OauthTokenTable.class).where(new SQLCondition[]{this.getPrimaryConditionClause(model)}).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(OauthTokenTable model) {
        // Only type identifies a row; value plays no part in matching.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(OauthTokenTable_Table.type.eq(model.type));
        return clause;
    }

    @Override
    public final OauthTokenTable newInstance() {
        return new OauthTokenTable();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Unknown column names cause OauthTokenTable_Table to throw IllegalArgumentException.
        return OauthTokenTable_Table.getProperty(columnName);
    }
}
