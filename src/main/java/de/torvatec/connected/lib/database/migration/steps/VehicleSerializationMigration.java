package de.torvatec.connected.lib.database.migration.steps;

import com.torvatec.remote.remoteCommunication.model.RemoteVehicle;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.e.b.p;
import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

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

public class VehicleSerializationMigration extends b_2 {

    private VehicleBuilder vehicleConverter;

    @Override
    public void c() {
        super.c();

        DefaultRemoteServiceStatus remoteServiceStatus = new DefaultRemoteServiceStatus();

        // a() uses vehicleConverter, which only this method assigns.
        vehicleConverter = new VehicleBuilderImpl(remoteServiceStatus);
    }

    @Override
    public void a(g_2 databaseWrapper) {
        List<DbVehicle> dbVehicles = p.a()
                .a(DbVehicle.class).a(databaseWrapper);

        for (DbVehicle dbVehicle : dbVehicles) {
            Gson gson = new Gson();
            // Stored JSON is read in the RemoteVehicle shape; Gson returns null for a null column,
            // and buildVehicle then receives null.
            RemoteVehicle oldVehicle = gson.fromJson(dbVehicle.getVehicleSerialized(), RemoteVehicle.class);

            Vehicle builtVehicle = vehicleConverter
                    .buildVehicle(oldVehicle, A4aStatus.NONE);

            // Rows are matched by the rebuilt vehicle's vin, so a vin changed during conversion
            // matches no row.
            p.a(DbVehicle.class)
                    .a(DbVehicle_Table.vehicleSerialized.a(builtVehicle.toJson()))
                    .b(DbVehicle_Table.vin.a(builtVehicle.getVin()))
                    .d(databaseWrapper);
        }
    }
}
