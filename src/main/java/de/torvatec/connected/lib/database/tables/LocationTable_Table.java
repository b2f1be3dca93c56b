package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

public final class LocationTable_Table {
    /**
     * Only calls getProperty when used, so the columns being set later in the static block is
     * fine.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String propertyName) {
            return LocationTable_Table.getProperty(propertyName);
        }
    };
    public static final c_2<String> locationId;
    public static final c_2<String> locationSerialized;

    public LocationTable_Table() {
    }

    public static final b_2[] getAllColumnProperties() {
        // A new array each call, in the same order as the INSERT columns.
        return new b_2[]{locationId, locationSerialized};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
            // Cases carry backticks like the SQL strings; any other name throws
            // IllegalArgumentException.
            case "`locationId`":
                return locationId;
            case "`locationSerialized`":
                return locationSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        locationId = new c_2<>(LocationTable.class, "locationId");
        locationSerialized = new c_2<>(LocationTable.class, "locationSerialized");
    }
}
