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
 * Maps OauthTokenTable rows by reading and writing its fields directly; one row per type, since
 * type is the primary key.
 */
public final class OauthTokenTable_Adapter extends i<OauthTokenTable> {
    public OauthTokenTable_Adapter(d_2 databaseHolder, c_2 databaseDefinition) {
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
    public final b_2[] getAllColumnProperties() {
        return OauthTokenTable_Table.getAllColumnProperties();
    }

    public final void bindToInsertValues(ContentValues values, OauthTokenTable model) {
        // Null fields become explicit NULL, so both columns are always present in the values.
        if(model.type != null) {
            values.put(OauthTokenTable_Table.type.d(), model.type);
        } else {
            values.putNull(OauthTokenTable_Table.type.d());
        }

        if(model.value != null) {
            values.put(OauthTokenTable_Table.value.d(), model.value);
        } else {
            values.putNull(OauthTokenTable_Table.value.d());
        }

    }

    @Override
    public final void bindToContentValues(ContentValues values, OauthTokenTable model) {
        // Updates reuse the insert mapping, so both columns are always rewritten.
        this.bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(f_2 statement, OauthTokenTable model, int start) {
        // Positions start + 1 and start + 2 follow the placeholder order of the INSERT query; with
        // start 0 they are 1 and 2.
        if(model.type != null) {
            statement.a(start + 1, model.type);
        } else {
            statement.a(start + 1);
        }

        if(model.value != null) {
            statement.a(start + 2, model.value);
        } else {
            statement.a(start + 2);
        }

    }

    public final void bindToStatement(f_2 statement, OauthTokenTable model) {
        this.bindToInsertStatement(statement, model, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `OauthTokenTable`(`type`,`value`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `OauthTokenTable`(`type`,`value`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this safe to rerun, but an existing table keeps its old columns.
        return "CREATE TABLE IF NOT EXISTS `OauthTokenTable`(`type` TEXT,`value` TEXT, PRIMARY KEY(`type`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, OauthTokenTable model) {
        int type_index = cursor.getColumnIndex("type");
        // A missing column (index -1) or a NULL value sets the field to null instead of throwing.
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
    public final boolean exists(OauthTokenTable model, g_2 wrapper) {
        // Existence is decided by type alone, whatever value is stored.
        return new q(m.a(new b_2[0])).a(OauthTokenTable.class).a(new o[]{this.getPrimaryConditionClause(model)}).b(wrapper) > 0L;
    }

    @Override
    public final e_2 getPrimaryConditionClause(OauthTokenTable model) {
        e_2 clause = e_2.i();
        // Must match PRIMARY KEY(`type`) in the creation query.
        clause.b(OauthTokenTable_Table.type.a(model.type));
        return clause;
    }

    @Override
    public final OauthTokenTable newInstance() {
        return new OauthTokenTable();
    }

    @Override
    public final a_2 getProperty(String columnName) {
        return OauthTokenTable_Table.getProperty(columnName);
    }
}
