// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

/**
 * Told when the database is opened, created or upgraded.
 */
public interface DatabaseHelperListener {

    void onOpen(DatabaseWrapper database);

    void onCreate(DatabaseWrapper database);

    void onUpgrade(DatabaseWrapper database, int oldVersion, int newVersion);
}
