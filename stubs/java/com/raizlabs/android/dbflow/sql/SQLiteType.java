// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

/**
 * Column types a migration can add.
 */
public enum SQLiteType {
    INTEGER,
    TEXT
}
