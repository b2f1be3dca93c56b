package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

/**
 * Column properties for `DbFindMateRegisteredTag`, declared in the same order that the insert
 * query binds them.
 */
public final class DbFindMateRegisteredTag_Table {
    public static final c_2<String> tagId = new c_2<>(DbFindMateRegisteredTag.class, "tagId");
    public static final c_2<String> tagSerialized = new c_2<>(DbFindMateRegisteredTag.class, "tagSerialized");
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String str) {
            return DbFindMateRegisteredTag_Table.getProperty(str);
        }
    };

    /**
     * A new array is built on each call, with tagId first and then tagSerialized.
     */
    public static final b_2[] getAllColumnProperties() {
        return new b_2[]{tagId, tagSerialized};
    }

    /**
     * A name that is not one of this table's columns throws IllegalArgumentException.
     */
    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String str) {
        // column names are compared in their quoted form
        switch (com.raizlabs.android.dbflow.e.c_2.c(str)) {
            case "`tagId`":
                return tagId;
            case "`tagSerialized`":
                return tagSerialized;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
