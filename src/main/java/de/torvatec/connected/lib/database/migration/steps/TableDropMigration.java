/*
 * Removes every row from the location and trip tables but keeps both tables and their schema.
 * SQLite.delete with no where clause becomes a plain DELETE FROM on each table.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;

public class TableDropMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        deleteTable(LocationTable.class, databaseWrapper);
        deleteTable(TripTable.class, databaseWrapper);
    }

    /**
     * Accepts any BaseModel subclass, and DBFlow resolves the table name from its mapping for that
     * class.
     */
    private void deleteTable(Class<? extends com.raizlabs.android.dbflow.structure.BaseModel> tableClass, DatabaseWrapper databaseWrapper) {
        SQLite.delete(tableClass).execute(databaseWrapper);
    }
}
