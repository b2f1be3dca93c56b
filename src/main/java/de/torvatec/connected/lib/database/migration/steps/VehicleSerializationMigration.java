/*
 * Rewrites each stored vehicle's serialized JSON into the format of the current Vehicle model.
 * onPreMigrate must run first, because it builds a VehicleBuilderImpl around a new
 * DefaultRemoteServiceStatus. migrate then loads all DbVehicle rows and parses each blob with Gson
 * as the remote-communication Vehicle. It rebuilds that vehicle with status NONE and writes its
 * JSON back to the row whose vin matches.
 */
package de.torvatec.connected.lib.database.migration.steps;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

import de.torvatec.connected.lib.common.util.DefaultRemoteServiceStatus;
import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilderImpl;

/**
 * Converts the previously stored vehicle objects to the current vehicle model.
 */

public class VehicleSerializationMigration extends BaseMigration {

    /**
     * Created in onPreMigrate. migrate dereferences it, so migrate throws NullPointerException if
     * onPreMigrate did not run.
     */
    private VehicleBuilder vehicleConverter;

    @Override
    public void onPreMigrate() {
        super.onPreMigrate();

        DefaultRemoteServiceStatus remoteServiceStatus = new DefaultRemoteServiceStatus();

        vehicleConverter = new VehicleBuilderImpl(remoteServiceStatus);
    }

    @Override
    public void migrate(DatabaseWrapper databaseWrapper) {
        List<DbVehicle> dbVehicles = SQLite.select()
                .from(DbVehicle.class).queryList(databaseWrapper);

        for (DbVehicle dbVehicle : dbVehicles) {
            Gson gson = new Gson();
            com.torvatec.remote.remoteCommunication.model.Vehicle oldVehicle = gson.fromJson(dbVehicle.getVehicleSerialized(), com.torvatec.remote.remoteCommunication.model.Vehicle.class);

            // Every migrated vehicle gets A4aStatus.NONE, whatever the old data held.
            Vehicle builtVehicle = vehicleConverter
                    .buildVehicle(oldVehicle, A4aStatus.NONE);

            // Rows are matched by the rebuilt vehicle's vin, so the source row is rewritten only
            // when the builder keeps its vin.
            SQLite.update(DbVehicle.class)
                    .set(DbVehicle_Table.vehicleSerialized.eq(builtVehicle.toJson()))
                    .where(DbVehicle_Table.vin.eq(builtVehicle.getVin()))
                    .execute(databaseWrapper);
        }
    }
}
