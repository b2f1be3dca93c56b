package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * Column properties for `DbRemoteHistory`, in the same order the insert query binds them.
 */
public final class DbRemoteHistory_Table {
    public static final c_2<String> eventId = new c_2<>(DbRemoteHistory.class, "eventId");
    public static final c_2<String> vin = new c_2<>(DbRemoteHistory.class, "vin");
    public static final c_2<String> serializedHistoryEntry = new c_2<>(DbRemoteHistory.class, "serializedHistoryEntry");
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String str) {
            return DbRemoteHistory_Table.getProperty(str);
        }
    };

    /**
     * A new array is returned on each call, in the order eventId, vin, serializedHistoryEntry.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{eventId, vin, serializedHistoryEntry};
    }

    /**
     * Any name that is not one of these three columns throws IllegalArgumentException.
     */
    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.e.c_2.c(str)) {
            case "`eventId`":
                return eventId;
            case "`vin`":
                return vin;
            case "`serializedHistoryEntry`":
                return serializedHistoryEntry;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
