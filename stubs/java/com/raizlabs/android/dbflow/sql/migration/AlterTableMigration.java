// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds columns to a table (declared with addColumn, usually in onPreMigrate). A column the table
 * already has is left alone.
 */
public class AlterTableMigration<TModel> extends BaseMigration {

    private final Class<TModel> table;
    private List<String> columnNames = new ArrayList<>();
    private List<SQLiteType> columnTypes = new ArrayList<>();

    public AlterTableMigration(Class<TModel> table) {
        this.table = table;
    }

    public AlterTableMigration<TModel> addColumn(SQLiteType sqLiteType, String columnName) {
        columnTypes.add(sqLiteType);
        columnNames.add(columnName);
        return this;
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        Cursor cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            for (int i = 0; i < columnNames.size(); i++) {
                String columnName = QueryBuilder.stripQuotes(columnNames.get(i));
                if (cursor.getColumnIndex(columnName) == -1) {
                    database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                            + QueryBuilder.quoteIfNeeded(columnName) + " " + columnTypes.get(i).name());
                }
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onPostMigrate() {
        columnNames = new ArrayList<>();
        columnTypes = new ArrayList<>();
    }
}
