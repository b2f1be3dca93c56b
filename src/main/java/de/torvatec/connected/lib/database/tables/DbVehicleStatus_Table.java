package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * Column properties for DbVehicleStatus. Names must match those used in the adapter's queries.
 */
public final class DbVehicleStatus_Table {
    public static final c_2<String> vin = new c_2<String>(DbVehicleStatus.class, "vin");

    public static final c_2<Long> downloadTimestamp = new c_2<Long>(DbVehicleStatus.class, "downloadTimestamp");

    public static final c_2<String> vehicleStatusSerialized = new c_2<String>(DbVehicleStatus.class, "vehicleStatusSerialized");

    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        @Override
        public b_2 fromName(String propertyName) {
            return DbVehicleStatus_Table.getProperty(propertyName);
        }
    };

    /**
     * Columns come in the same order as the adapter's insert query.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{vin, downloadTimestamp, vehicleStatusSerialized};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
        // Only these backticked names resolve. Any other name, such as a column of another table,
        // throws IllegalArgumentException.
        switch (columnName) {
            case "`vin`": {
                return vin;
            }
            case "`downloadTimestamp`": {
                return downloadTimestamp;
            }
            case "`vehicleStatusSerialized`": {
                return vehicleStatusSerialized;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
