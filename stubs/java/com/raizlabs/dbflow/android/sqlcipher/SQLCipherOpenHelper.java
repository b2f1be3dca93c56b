// Stand-in for the library part of DBFlow 3.1.1's dbflow-sqlcipher module (no registry serves it):
// own code written from the app's calls. SQLCipher needs native libraries that cannot load on the
// JVM, so this helper works over plain android.database.sqlite: the database file is NOT encrypted
// and getCipherSecret() is not used.
package com.raizlabs.dbflow.android.sqlcipher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.BaseDatabaseHelper;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

/**
 * Open helper of an encrypted database; subclasses give the passphrase.
 */
public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final BaseDatabaseHelper databaseHelper;
    private final DatabaseHelperListener listener;
    private AndroidDatabase database;

    public SQLCipherOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.isInMemory() ? null : databaseDefinition.getDatabaseFileName(),
                null, databaseDefinition.getDatabaseVersion());
        this.databaseHelper = new BaseDatabaseHelper(databaseDefinition);
        this.listener = listener;
    }

    /**
     * The passphrase of the database.
     */
    protected abstract String getCipherSecret();

    @Override
    public synchronized DatabaseWrapper getDatabase() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (database == null || database.getDatabase() != writableDatabase) {
            database = new AndroidDatabase(writableDatabase);
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AndroidDatabase wrapper = new AndroidDatabase(db);
        if (listener != null) {
            listener.onCreate(wrapper);
        }
        databaseHelper.onCreate(wrapper);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AndroidDatabase wrapper = new AndroidDatabase(db);
        if (listener != null) {
            listener.onUpgrade(wrapper, oldVersion, newVersion);
        }
        databaseHelper.onUpgrade(wrapper, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        AndroidDatabase wrapper = new AndroidDatabase(db);
        if (listener != null) {
            listener.onOpen(wrapper);
        }
        databaseHelper.onOpen(wrapper);
    }

    @Override
    public synchronized void closeDB() {
        close();
        database = null;
    }
}
