/*
 * Opens the app's DBFlow database through SQLCipher, so the file on disk is encrypted. The
 * constructor only forwards the definition and listener to the helper, and getCipherSecret
 * supplies the passphrase used to open the database.
 */
package de.torvatec.connected.lib.database;

import com.raizlabs.dbflow.android.sqlcipher.SQLCipherOpenHelper;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public class AppDatabase2 extends SQLCipherOpenHelper {

    public AppDatabase2(DatabaseDefinition databaseDefinition, DatabaseHelperListener helper) {
        super(databaseDefinition, helper);
    }

    // Passphrase of the encrypted database
    @Override
    protected String getCipherSecret() {
        return "DATABASE_SECRET_PLACEHOLDER";
    }
}
