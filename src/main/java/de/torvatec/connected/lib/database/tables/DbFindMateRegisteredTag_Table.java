/*
 * Holds the DBFlow column properties of the DbFindMateRegisteredTag table and turns a column name
 * into its property, both for the adapter and for content-provider lookups.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DbFindMateRegisteredTag_Table {
    public static final Property<String> tagId = new Property<>(DbFindMateRegisteredTag.class, "tagId");
    public static final Property<String> tagSerialized = new Property<>(DbFindMateRegisteredTag.class, "tagSerialized");
    /**
     * Answers content-provider name lookups with the same switch as getProperty, so an unknown
     * name throws here too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String str) {
            return DbFindMateRegisteredTag_Table.getProperty(str);
        }
    };

    public static final IProperty[] getAllColumnProperties() {
        // Builds a new array on each call, in the same column order as the insert statement.
        return new IProperty[]{tagId, tagSerialized};
    }

    public static com.raizlabs.android.dbflow.sql.language.property.BaseProperty getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(str)) {
            // Matching is case-sensitive: tagid becomes `tagid` and falls through to the default
            // branch.
            case "`tagId`":
                return tagId;
            case "`tagSerialized`":
                return tagSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
