/*
 * Stores an A4aStatus enum as its constant name and turns that stored name back into the matching
 * enum value.
 */
package de.torvatec.connected.lib.database.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;

public class VehicleStatusConverter extends TypeConverter<String, A4aStatus> {

    @Override
    public String getDBValue(A4aStatus model) {
        return model.name();
    }

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant, and
     * NullPointerException for null.
     */
    public A4aStatus getModelValue(String dbValue) {
        return A4aStatus.valueOf(dbValue);
    }
}
