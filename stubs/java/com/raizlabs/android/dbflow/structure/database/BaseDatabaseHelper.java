// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;

/**
 * What an open helper does on create and upgrade: the tables from the adapters' creation queries,
 * then on upgrade the migrations of each version above the old one, in order, in one transaction.
 */
public class BaseDatabaseHelper {

    private final DatabaseDefinition databaseDefinition;

    public BaseDatabaseHelper(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * A new database is made at the current version, so it needs only its tables.
     */
    public void onCreate(DatabaseWrapper database) {
        checkForeignKeySupport(database);
        executeCreations(database);
    }

    public void onUpgrade(DatabaseWrapper database, int oldVersion, int newVersion) {
        checkForeignKeySupport(database);
        executeCreations(database);
        executeMigrations(database, oldVersion, newVersion);
    }

    public void onOpen(DatabaseWrapper database) {
        checkForeignKeySupport(database);
    }

    protected void checkForeignKeySupport(DatabaseWrapper database) {
        if (databaseDefinition.isForeignKeysSupported()) {
            database.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Creates every table that does not exist yet (the creation queries say IF NOT EXISTS).
     */
    protected void executeCreations(DatabaseWrapper database) {
        database.beginTransaction();
        try {
            for (ModelAdapter modelAdapter : databaseDefinition.getModelAdapters()) {
                database.execSQL(modelAdapter.getCreationQuery());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    protected void executeMigrations(DatabaseWrapper database, int oldVersion, int newVersion) {
        Map<Integer, List<Migration>> migrationMap = databaseDefinition.getMigrations();
        database.beginTransaction();
        try {
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                List<Migration> migrations = migrationMap.get(version);
                if (migrations != null) {
                    for (Migration migration : migrations) {
                        migration.onPreMigrate();
                        migration.migrate(database);
                        migration.onPostMigrate();
                    }
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
