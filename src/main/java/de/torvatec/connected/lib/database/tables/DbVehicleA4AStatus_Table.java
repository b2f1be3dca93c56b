package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * Column properties for DbVehicleA4AStatus. Each name must match the column names in the adapter's
 * creation and insert queries.
 */
public final class DbVehicleA4AStatus_Table {
    public static final c_2<String> vin = new c_2<String>(DbVehicleA4AStatus.class, "vin");

    public static final c_2<Long> aquiredTimestamp = new c_2<Long>(DbVehicleA4AStatus.class, "aquiredTimestamp");

    public static final c_2<String> vehicleA4AStatusSerialized = new c_2<String>(DbVehicleA4AStatus.class, "vehicleA4AStatusSerialized");

    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        @Override
        public b_2 fromName(String propertyName) {
            return DbVehicleA4AStatus_Table.getProperty(propertyName);
        }
    };

    /**
     * Columns come in the same order as the adapter's insert query.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{vin, aquiredTimestamp, vehicleA4AStatusSerialized};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.e.c_2.c(columnName);
        // Only these three backticked names match. Any other name, including a column from another
        // table, throws IllegalArgumentException.
        switch (columnName) {
            case "`vin`": {
                return vin;
            }
            case "`aquiredTimestamp`": {
                return aquiredTimestamp;
            }
            case "`vehicleA4AStatusSerialized`": {
                return vehicleA4AStatusSerialized;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
