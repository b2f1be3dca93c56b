/*
 * Holds the column handles of the DbVehicleA4AStatus table and resolves a column name to its
 * handle. The adapter calls getAllColumnProperties and getProperty, and PROPERTY_CONVERTER offers
 * the same lookup to a content provider.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DbVehicleA4AStatus_Table {
    public static final Property<String> vin = new Property<String>(DbVehicleA4AStatus.class, "vin");

    public static final Property<Long> aquiredTimestamp = new Property<Long>(DbVehicleA4AStatus.class, "aquiredTimestamp");

    public static final Property<String> vehicleA4AStatusSerialized = new Property<String>(DbVehicleA4AStatus.class, "vehicleA4AStatusSerialized");

    /**
     * Delegates to getProperty, so an unknown name throws here as well.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return DbVehicleA4AStatus_Table.getProperty(propertyName);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // A new array on each call, ordered like the columns of the insert query.
        return new IProperty[]{vin, aquiredTimestamp, vehicleA4AStatusSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // Adds backticks unless the name is already quoted, so "vin" and "`vin`" both reach the
        // first case.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
                // Any other name, such as a column of another table, ends with an exception rather
                // than null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
