/*
 * Defines the type and value column properties of the OauthTokenTable table and resolves names to
 * them. The array from getAllColumnProperties keeps the adapter's insert column order.
 * PROPERTY_CONVERTER forwards name lookups to getProperty.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class OauthTokenTable_Table {
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String propertyName) {
            return OauthTokenTable_Table.getProperty(propertyName);
        }
    };
    public static final Property<String> type;
    public static final Property<String> value;

    public OauthTokenTable_Table() {
    }

    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{type, value};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String columnName) {
        // Quoting with backticks first lets both a bare and a quoted name match a case; any other
        // name throws.
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName)) {
            case "`type`":
                return type;
            case "`value`":
                return value;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        // The two properties are built once, when the class loads, bound to OauthTokenTable and
        // their column names.
        type = new Property<>(OauthTokenTable.class, "type");
        value = new Property<>(OauthTokenTable.class, "value");
    }
}
