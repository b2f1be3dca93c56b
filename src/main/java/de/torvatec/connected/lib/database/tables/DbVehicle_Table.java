package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

public final class DbVehicle_Table {
    /**
     * Column properties for DbVehicle. Names must match those in the adapter's creation and insert
     * queries.
     */
    public static final c_2<String> vin = new c_2<String>(DbVehicle.class, "vin");

    /**
     * Typed as VehicleInfo.A4aStatus, while the stored column is TEXT produced by the adapter's
     * converter.
     */
    public static final c_2<VehicleInfo.A4aStatus> a4aStatus = new c_2<VehicleInfo.A4aStatus>(DbVehicle.class, "a4aStatus");

    /**
     * Typed as Boolean, while the stored column is INTEGER holding 1 or 0.
     */
    public static final c_2<Boolean> isActive = new c_2<Boolean>(DbVehicle.class, "isActive");

    public static final c_2<String> vehicleSerialized = new c_2<String>(DbVehicle.class, "vehicleSerialized");

    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        @Override
        public b_2 fromName(String propertyName) {
            return DbVehicle_Table.getProperty(propertyName);
        }
    };

    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{vin, a4aStatus, isActive, vehicleSerialized};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
        // Only these four backticked names resolve. Any other name throws
        // IllegalArgumentException.
        switch (columnName) {
            case "`vin`": {
                return vin;
            }
            case "`a4aStatus`": {
                return a4aStatus;
            }
            case "`isActive`": {
                return isActive;
            }
            case "`vehicleSerialized`": {
                return vehicleSerialized;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
