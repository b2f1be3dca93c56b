/*
 * Holds the typed column properties of the LocationTable table and resolves a column name to its
 * property. getAllColumnProperties lists the columns in the same order the adapter uses for
 * inserts. PROPERTY_CONVERTER exposes the same lookup as getProperty for callers that hold only a
 * property name.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class LocationTable_Table {
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String propertyName) {
            return LocationTable_Table.getProperty(propertyName);
        }
    };
    public static final Property<String> locationId;
    public static final Property<String> locationSerialized;

    public LocationTable_Table() {
    }

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{locationId, locationSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // The name is backtick-quoted first if needed, so "locationId" and "`locationId`" both
        // match; any other name throws.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
            case "`locationId`":
                return locationId;
            case "`locationSerialized`":
                return locationSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        // Both properties are created once, when the class is initialized, and are tied to
        // LocationTable with their column names.
        locationId = new Property<>(LocationTable.class, "locationId");
        locationSerialized = new Property<>(LocationTable.class, "locationSerialized");
    }
}
