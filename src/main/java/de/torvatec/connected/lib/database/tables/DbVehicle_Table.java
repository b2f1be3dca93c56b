/*
 * Declares the four column handles of the DbVehicle table and resolves column names to them for
 * DbVehicle_Adapter and for a content provider through PROPERTY_CONVERTER. getAllColumnProperties
 * lists them in the same order as the adapter's insert query.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

public final class DbVehicle_Table {
    public static final Property<String> vin = new Property<String>(DbVehicle.class, "vin");

    /**
     * Typed with the model's status type, while the stored column is TEXT; the adapter converts
     * between them.
     */
    public static final Property<VehicleInfo.A4aStatus> a4aStatus = new Property<VehicleInfo.A4aStatus>(DbVehicle.class, "a4aStatus");

    /**
     * Typed Boolean, while the stored column is INTEGER holding 1 or 0.
     */
    public static final Property<Boolean> isActive = new Property<Boolean>(DbVehicle.class, "isActive");

    public static final Property<String> vehicleSerialized = new Property<String>(DbVehicle.class, "vehicleSerialized");

    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String propertyName) {
            return DbVehicle_Table.getProperty(propertyName);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{vin, a4aStatus, isActive, vehicleSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // Backticks are added unless already present, so "isActive" and "`isActive`" both match.
        columnName = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`vin`": {
                return vin;
            }
            case "`a4aStatus`": {
                return a4aStatus;
            }
            case "`isActive`": {
                return isActive;
            }
            case "`vehicleSerialized`": {
                return vehicleSerialized;
            }
            default: {
                // An unmatched name throws rather than returning null.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
