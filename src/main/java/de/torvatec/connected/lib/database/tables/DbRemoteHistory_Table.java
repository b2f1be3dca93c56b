/*
 * Lists the DBFlow properties for the eventId, vin and serializedHistoryEntry columns of
 * DbRemoteHistory and resolves a column name, quoted or not, to its property.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DbRemoteHistory_Table {
    public static final Property<String> eventId = new Property<>(DbRemoteHistory.class, "eventId");
    public static final Property<String> vin = new Property<>(DbRemoteHistory.class, "vin");
    public static final Property<String> serializedHistoryEntry = new Property<>(DbRemoteHistory.class, "serializedHistoryEntry");
    /**
     * Content-provider converter backed by getProperty, so it throws the same
     * IllegalArgumentException for unknown names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String str) {
            return DbRemoteHistory_Table.getProperty(str);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // Returns a fresh array on each call, in the insert query's column order; the adapter
        // returns it from getAllColumnProperties.
        return new IProperty[]{eventId, vin, serializedHistoryEntry};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(str)) {
            // After quoting, the match is exact and case-sensitive, so eventid or EventId reach
            // the default branch.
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
