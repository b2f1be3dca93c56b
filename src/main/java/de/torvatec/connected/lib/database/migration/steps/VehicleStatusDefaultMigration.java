package de.torvatec.connected.lib.database.migration.steps;

import com.raizlabs.android.dbflow.e.b.p;
import com.raizlabs.android.dbflow.e.c.b_2;
import com.raizlabs.android.dbflow.f.b.g_2;

import de.torvatec.connected.lib.database.tables.DbVehicle;
import de.torvatec.connected.lib.database.tables.DbVehicle_Table;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;

public class VehicleStatusDefaultMigration extends b_2 {

    @Override
    public void a(g_2 databaseWrapper) {
        // No row condition is given, so A4aStatus.NONE applies to every DbVehicle row rather than
        // one vehicle.
        p.a(DbVehicle.class)
                .a(DbVehicle_Table.a4aStatus.a(A4aStatus.NONE))
                .d(databaseWrapper);

    }
}
