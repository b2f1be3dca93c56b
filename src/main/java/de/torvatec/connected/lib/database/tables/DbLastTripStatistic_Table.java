/*
 * Declares the typed DBFlow properties for the three DbLastTripStatistic columns and maps a column
 * name to one of them. The adapter and content-provider lookups both resolve names through
 * getProperty.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DbLastTripStatistic_Table {
    public static final Property<String> vin = new Property<>(DbLastTripStatistic.class, "vin");
    /**
     * Typed as Long to match the INTEGER column and the boxed model field.
     */
    public static final Property<Long> downloadTimestamp = new Property<>(DbLastTripStatistic.class, "downloadTimestamp");
    public static final Property<String> lastTripStatisticSerialized = new Property<>(DbLastTripStatistic.class, "lastTripStatisticSerialized");
    /**
     * Hands each lookup to getProperty, so provider lookups and direct lookups accept and reject
     * exactly the same names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String str) {
            return DbLastTripStatistic_Table.getProperty(str);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // Returns a new array on each call, ordered like the insert statement's columns.
        return new IProperty[]{vin, downloadTimestamp, lastTripStatisticSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(str)) {
            // After quoting, names are compared exactly: vin and `vin` both match, while VIN falls
            // to the default branch and throws.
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
