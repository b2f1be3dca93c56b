/*
 * Sets the a4aStatus of every vehicle row to NONE in one UPDATE with no where clause, so rows that
 * already hold another status are overwritten as well.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;

public class VehicleStatusDefaultMigration extends BaseMigration {

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        // This must run after the a4aStatus column exists, or the UPDATE fails on an unknown
        // column.
        SQLite.update(DbVehicle.class)
                .set(DbVehicle_Table.a4aStatus.eq(A4aStatus.NONE))
                .execute(databaseWrapper);

    }
}
