// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

/**
 * Opens (creating or upgrading as needed) the file of one database.
 */
public interface OpenHelper {

    DatabaseWrapper getDatabase();

    void closeDB();
}
