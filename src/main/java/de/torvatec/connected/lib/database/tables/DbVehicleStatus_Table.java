package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties for DbVehicleStatus. Names must match those used in the adapter's queries.
 */
public final class DbVehicleStatus_Table {
    public static final Property<String> vin = new Property<String>(DbVehicleStatus.class, "vin");

    public static final Property<Long> downloadTimestamp = new Property<Long>(DbVehicleStatus.class, "downloadTimestamp");

    public static final Property<String> vehicleStatusSerialized = new Property<String>(DbVehicleStatus.class, "vehicleStatusSerialized");

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return DbVehicleStatus_Table.getProperty(propertyName);
        }
    };

    /**
     * Columns come in the same order as the adapter's insert query.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{vin, downloadTimestamp, vehicleStatusSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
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
