package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * Column properties for `DbLastTripStatistic`, in the same order the insert query binds them.
 */
public final class DbLastTripStatistic_Table {
    public static final c_2<String> vin = new c_2<>(DbLastTripStatistic.class, "vin");
    public static final c_2<Long> downloadTimestamp = new c_2<>(DbLastTripStatistic.class, "downloadTimestamp");
    public static final c_2<String> lastTripStatisticSerialized = new c_2<>(DbLastTripStatistic.class, "lastTripStatisticSerialized");
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String str) {
            return DbLastTripStatistic_Table.getProperty(str);
        }
    };

    /**
     * A new array is returned on each call, in the order vin, downloadTimestamp,
     * lastTripStatisticSerialized.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{vin, downloadTimestamp, lastTripStatisticSerialized};
    }

    /**
     * Any name that is not a column of this table throws IllegalArgumentException, including a
     * column name from another table.
     */
    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.e.c_2.c(str)) {
            case "`vin`":
                return vin;
            case "`downloadTimestamp`":
                return downloadTimestamp;
            case "`lastTripStatisticSerialized`":
                return lastTripStatisticSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
