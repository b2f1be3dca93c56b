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
 * Maps DbFindMateRegisteredTag objects to and from the `DbFindMateRegisteredTag` table. tagId is
 * the primary key and tagSerialized holds the rest of the tag as text.
 */
public final class DbFindMateRegisteredTag_Adapter extends i<DbFindMateRegisteredTag> {
    /**
     * The holder argument is accepted but not used; only the definition is passed to the
     * superclass.
     */
    public DbFindMateRegisteredTag_Adapter(d_2 holder, c_2 definition) {
        super(definition);
    }

    @Override
    public final Class<DbFindMateRegisteredTag> getModelClass() {
        return DbFindMateRegisteredTag.class;
    }

    @Override
    public final String getTableName() {
        return "`DbFindMateRegisteredTag`";
    }

    @Override
    public final b_2[] getAllColumnProperties() {
        return DbFindMateRegisteredTag_Table.getAllColumnProperties();
    }

    /**
     * Both column keys are always put, using putNull for a null field, so the set of keys is the
     * same whether or not a value is present.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        if (dbFindMateRegisteredTag.tagId != null) {
            contentValues.put(DbFindMateRegisteredTag_Table.tagId.d(), dbFindMateRegisteredTag.tagId);
        } else {
            contentValues.putNull(DbFindMateRegisteredTag_Table.tagId.d());
        }
        if (dbFindMateRegisteredTag.tagSerialized != null) {
            contentValues.put(DbFindMateRegisteredTag_Table.tagSerialized.d(), dbFindMateRegisteredTag.tagSerialized);
        } else {
            contentValues.putNull(DbFindMateRegisteredTag_Table.tagSerialized.d());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        // Uses the same columns as an insert, so the key column is included here as well.
        bindToInsertValues(contentValues, dbFindMateRegisteredTag);
    }

    /**
     * Positions start at i + 1 and follow the column order of the INSERT query: tagId at i + 1,
     * tagSerialized at i + 2. With i = 0 these are 1 and 2. A null field takes the one-argument
     * call.
     */
    @Override
    public final void bindToInsertStatement(f_2 statement, DbFindMateRegisteredTag dbFindMateRegisteredTag, int i) {
        if (dbFindMateRegisteredTag.tagId != null) {
            statement.a(i + 1, dbFindMateRegisteredTag.tagId);
        } else {
            statement.a(i + 1);
        }
        if (dbFindMateRegisteredTag.tagSerialized != null) {
            statement.a(i + 2, dbFindMateRegisteredTag.tagSerialized);
        } else {
            statement.a(i + 2);
        }
    }

    public final void bindToStatement(f_2 statement, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        bindToInsertStatement(statement, dbFindMateRegisteredTag, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbFindMateRegisteredTag`(`tagId`,`tagSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DbFindMateRegisteredTag`(`tagId`,`tagSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // tagId is both unique and the primary key, so inserting a second row with the same tagId
        // fails rather than replacing the first. SQLite still lets a TEXT primary key hold NULL.
        return "CREATE TABLE IF NOT EXISTS `DbFindMateRegisteredTag`(`tagId` TEXT UNIQUE ON CONFLICT FAIL,`tagSerialized` TEXT, PRIMARY KEY(`tagId`));";
    }

    /**
     * A column missing from the cursor (index -1) or holding NULL sets the field to null, so a
     * reused instance keeps no earlier value.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        int columnIndex = cursor.getColumnIndex("tagId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbFindMateRegisteredTag.tagId = cursor.getString(columnIndex);
        } else {
            dbFindMateRegisteredTag.tagId = null;
        }
        columnIndex = cursor.getColumnIndex("tagSerialized");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            dbFindMateRegisteredTag.tagSerialized = null;
        } else {
            dbFindMateRegisteredTag.tagSerialized = cursor.getString(columnIndex);
        }
    }

    /**
     * Returns true only when the query built on the primary-key clause yields a value above zero.
     */
    @Override
    public final boolean exists(DbFindMateRegisteredTag dbFindMateRegisteredTag, g_2 wrapper) {
        return new q(m.a(new b_2[0])).a(DbFindMateRegisteredTag.class).a(new o[]{getPrimaryConditionClause(dbFindMateRegisteredTag)}).b(wrapper) > 0;
    }

    /**
     * Rows are identified by tagId alone, which must match the primary key in the creation query.
     */
    @Override
    public final e_2 getPrimaryConditionClause(DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        e_2 clause = e_2.i();
        clause.b(DbFindMateRegisteredTag_Table.tagId.a(dbFindMateRegisteredTag.tagId));
        return clause;
    }

    @Override
    public final DbFindMateRegisteredTag newInstance() {
        return new DbFindMateRegisteredTag();
    }

    @Override
    public final a_2 getProperty(String str) {
        return DbFindMateRegisteredTag_Table.getProperty(str);
    }
}
