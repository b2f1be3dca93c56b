/*
 * Holds the tripId and tripSerialized column properties of the TripTable table and maps column
 * names to them. getAllColumnProperties returns them in the adapter's insert order.
 * PROPERTY_CONVERTER lets name-based callers reach the same lookup.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class TripTable_Table {
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String propertyName) {
            return TripTable_Table.getProperty(propertyName);
        }
    };
    public static final Property<String> tripId;
    public static final Property<String> tripSerialized;

    public TripTable_Table() {
    }

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{tripId, tripSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // The name is backtick-quoted if needed before matching, so both forms work; any other
        // name raises IllegalArgumentException.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
            case "`tripId`":
                return tripId;
            case "`tripSerialized`":
                return tripSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        // Created once at class initialization, each property tied to TripTable and its column
        // name.
        tripId = new Property<>(TripTable.class, "tripId");
        tripSerialized = new Property<>(TripTable.class, "tripSerialized");
    }
}
