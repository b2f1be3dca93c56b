/*
 * Adds an integer column named a4aStatus to the vehicle table. The table class comes from the
 * caller through the constructor.
 */
package de.torvatec.connected.lib.database.migration.steps;

import static com.raizlabs.android.dbflow.sql.SQLiteType.INTEGER;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import de.torvatec.connected.lib.database.tables.DbVehicle;

public class VehicleStatusColumnMigration extends AlterTableMigration<DbVehicle> {

    public VehicleStatusColumnMigration(Class<DbVehicle> model) {
        super(model);
    }

    @Override
    public void onPreMigrate() {
        // This only queues the column, and the ALTER TABLE runs later in AlterTableMigration's
        // migrate.
        addColumn(INTEGER, "a4aStatus");
    }
}
