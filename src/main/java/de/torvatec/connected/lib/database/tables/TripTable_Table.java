package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

public final class TripTable_Table {
    /**
     * Only calls getProperty when used, so the columns set in the static block below are in place
     * by then.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String propertyName) {
            return TripTable_Table.getProperty(propertyName);
        }
    };
    public static final c_2<String> tripId;
    public static final c_2<String> tripSerialized;

    public TripTable_Table() {
    }

    public static final b_2[] getAllColumnProperties() {
        // A new array each call, in the same order as the INSERT columns.
        return new b_2[]{tripId, tripSerialized};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
            // Cases keep the backticks of the SQL strings; any other name throws
            // IllegalArgumentException.
            case "`tripId`":
                return tripId;
            case "`tripSerialized`":
                return tripSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        tripId = new c_2<>(TripTable.class, "tripId");
        tripSerialized = new c_2<>(TripTable.class, "tripSerialized");
    }
}
