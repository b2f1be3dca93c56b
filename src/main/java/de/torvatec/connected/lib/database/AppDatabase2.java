package de.torvatec.connected.lib.database;

import com.raizlabs.a.a.a.b_2;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.f.b.e_2;

/**
 * Adds nothing to the base class except the passphrase string returned from c().
 */
public class AppDatabase2 extends b_2 {

    public AppDatabase2(c_2 databaseDefinition, e_2 helper) {
        super(databaseDefinition, helper);
    }

    // Passphrase of the encrypted database
    @Override
    protected String c() {
        return "DATABASE_SECRET_PLACEHOLDER";
    }
}
