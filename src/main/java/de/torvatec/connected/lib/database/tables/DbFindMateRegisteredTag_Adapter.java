/*
 * Maps DbFindMateRegisteredTag objects to and from the SQLite table of the same name for DBFlow's
 * ModelAdapter machinery. Writes go through either ContentValues or a prepared insert statement,
 * and both fill tagId and then tagSerialized. Reads copy a Cursor row back into a model instance,
 * such as one made by newInstance. Column metadata and name lookup are handed to
 * DbFindMateRegisteredTag_Table, and tagId is the primary key that exists and
 * getPrimaryConditionClause match on.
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

public final class DbFindMateRegisteredTag_Adapter extends ModelAdapter<DbFindMateRegisteredTag> {
    public DbFindMateRegisteredTag_Adapter(DatabaseHolder holder, DatabaseDefinition definition) {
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
    public final IProperty[] getAllColumnProperties() {
        return DbFindMateRegisteredTag_Table.getAllColumnProperties();
    }

    /**
     * Puts both columns into contentValues under their cursor keys. A null field is written as an
     * explicit SQL NULL with putNull rather than left out, so an update built from these values
     * sets the column to NULL instead of keeping its old content.
     */
    public final void bindToInsertValues(ContentValues contentValues, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        if (dbFindMateRegisteredTag.tagId != null) {
            contentValues.put(DbFindMateRegisteredTag_Table.tagId.getCursorKey(), dbFindMateRegisteredTag.tagId);
        } else {
            contentValues.putNull(DbFindMateRegisteredTag_Table.tagId.getCursorKey());
        }
        if (dbFindMateRegisteredTag.tagSerialized != null) {
            contentValues.put(DbFindMateRegisteredTag_Table.tagSerialized.getCursorKey(), dbFindMateRegisteredTag.tagSerialized);
        } else {
            contentValues.putNull(DbFindMateRegisteredTag_Table.tagSerialized.getCursorKey());
        }
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        // Updates and inserts share one binding, so every column, including the primary key tagId,
        // is written in both cases.
        bindToInsertValues(contentValues, dbFindMateRegisteredTag);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DbFindMateRegisteredTag dbFindMateRegisteredTag, int i) {
        if (dbFindMateRegisteredTag.tagId != null) {
            statement.bindString(i + 1, dbFindMateRegisteredTag.tagId);
        } else {
            statement.bindNull(i + 1);
        }
        if (dbFindMateRegisteredTag.tagSerialized != null) {
            statement.bindString(i + 2, dbFindMateRegisteredTag.tagSerialized);
        } else {
            statement.bindNull(i + 2);
        }
    }

    /**
     * Starts binding at parameter 1, the layout that getInsertStatementQuery expects.
     */
    public final void bindToStatement(DatabaseStatement statement, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        bindToInsertStatement(statement, dbFindMateRegisteredTag, 0);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `DbFindMateRegisteredTag`(`tagId`,`tagSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as the insert query, so the compiled statement uses the same two-parameter
        // binding.
        return "INSERT INTO `DbFindMateRegisteredTag`(`tagId`,`tagSerialized`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // tagId is both UNIQUE ON CONFLICT FAIL and the primary key, so inserting a second row
        // with an existing tagId fails with a constraint error instead of replacing the row. IF
        // NOT EXISTS leaves an existing table and its rows untouched.
        return "CREATE TABLE IF NOT EXISTS `DbFindMateRegisteredTag`(`tagId` TEXT UNIQUE ON CONFLICT FAIL,`tagSerialized` TEXT, PRIMARY KEY(`tagId`));";
    }

    @Override
    public final void loadFromCursor(Cursor cursor, DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        // getColumnIndex returns -1 when the cursor lacks the column, as with a narrower
        // projection; that case and SQL NULL both set the field to null. Every branch assigns, so
        // a reused instance keeps no value from an earlier row.
        int columnIndex = cursor.getColumnIndex("tagId");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            dbFindMateRegisteredTag.tagId = cursor.getString(columnIndex);
        } else {
            dbFindMateRegisteredTag.tagId = null;
        }
        columnIndex = cursor.getColumnIndex("tagSerialized");
        // The test is the inverse of the one above but has the same effect: a missing column or a
        // NULL value gives null.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            dbFindMateRegisteredTag.tagSerialized = null;
        } else {
            dbFindMateRegisteredTag.tagSerialized = cursor.getString(columnIndex);
        }
    }

    @Override
    public final boolean exists(DbFindMateRegisteredTag dbFindMateRegisteredTag, DatabaseWrapper wrapper) {
        // Runs SELECT COUNT(*) on the table where tagId equals the model's tagId and reports
        // whether the count is above zero. For a non-null tagId the unique constraint keeps the
        // count at 0 or 1.
        return new Select(Method.count(new IProperty[0])).from(DbFindMateRegisteredTag.class).where(new SQLCondition[]{getPrimaryConditionClause(dbFindMateRegisteredTag)}).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(DbFindMateRegisteredTag dbFindMateRegisteredTag) {
        // Builds a group holding the single condition tagId = model.tagId, which exists uses to
        // locate the row.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(DbFindMateRegisteredTag_Table.tagId.eq(dbFindMateRegisteredTag.tagId));
        return clause;
    }

    @Override
    public final DbFindMateRegisteredTag newInstance() {
        return new DbFindMateRegisteredTag();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        // Hands the lookup to the table class, so an unknown name throws IllegalArgumentException
        // there.
        return DbFindMateRegisteredTag_Table.getProperty(str);
    }
}
