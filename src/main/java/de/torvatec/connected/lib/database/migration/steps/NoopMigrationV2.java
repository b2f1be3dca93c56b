package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

/**
 * a() does nothing, so running this step leaves the database unchanged.
 */
public class NoopMigrationV2 extends b_2 {

    @Override
    public void a(g_2 databaseWrapper) {
        //Do nothing
    }
}
