package de.torvatec.connected.lib.database.migration.steps;

import static com.raizlabs.android.dbflow.e.d_2.INTEGER;

import com.raizlabs.android.dbflow.e.c.a_2;

import de.torvatec.connected.lib.database.tables.DbVehicle;

public class VehicleStatusColumnMigration extends a_2<DbVehicle> {

    public VehicleStatusColumnMigration(Class<DbVehicle> model) {
        super(model);
    }

    @Override
    public void c() {
        // The name "a4aStatus" has to match the column DbVehicle_Table.a4aStatus refers to.
        a(INTEGER, "a4aStatus");
    }
}
