// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Each method hands straight to SQLiteDatabase; DBFlow's own wrapper also offers getVersion,
 * query, delete and insertWithOnConflict, which this stub lacks.
 */
public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        return new AndroidDatabaseStatement(database.compileStatement(rawQuery));
    }

    @Override
    public Cursor rawQuery(String query, String[] selectionArgs) {
        return database.rawQuery(query, selectionArgs);
    }

    @Override
    public long updateWithOnConflict(String tableName, ContentValues contentValues, String where, String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(tableName, contentValues, where, whereArgs, conflictAlgorithm);
    }
}
