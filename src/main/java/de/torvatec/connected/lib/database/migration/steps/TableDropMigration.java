package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.e.b.p;
import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;

public class TableDropMigration extends b_2 {

    @Override
    public void a(g_2 databaseWrapper) {
        // LocationTable is handled before TripTable, both through the same wrapper.
        deleteTable(LocationTable.class, databaseWrapper);
        deleteTable(TripTable.class, databaseWrapper);
    }

    /**
     * Takes any subclass of the dbflow model base, so more tables can be passed the same way.
     */
    private void deleteTable(Class<? extends com.raizlabs.android.dbflow.f.b_2> tableClass, g_2 databaseWrapper) {
        p.c(tableClass).d(databaseWrapper);
    }
}
