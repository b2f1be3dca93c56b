package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

/**
 * The override leaves a() empty, so this step changes no data.
 */
public class EmptyMigration extends b_2 {

    @Override
    public void a(g_2 databaseWrapper) {
        //Do nothing
    }
}
