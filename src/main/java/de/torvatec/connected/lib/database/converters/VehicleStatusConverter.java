package de.torvatec.connected.lib.database.converters;

import com.raizlabs.android.dbflow.b.e_2;

import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;

public class VehicleStatusConverter extends e_2<String, A4aStatus> {

    @Override
    public String a(A4aStatus model) {
        return model.name();
    }

    public A4aStatus a(String dbValue) {
        // valueOf throws for any string that is not a current A4aStatus constant name.
        return A4aStatus.valueOf(dbValue);
    }
}
