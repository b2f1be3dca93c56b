package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.d.a_2;
import com.raizlabs.android.dbflow.e.b.a.b_2;
import com.raizlabs.android.dbflow.e.b.a.c_2;

public final class OauthTokenTable_Table {
    /**
     * Only calls getProperty when used, so the columns set later in the static block are ready by
     * then.
     */
    public static final a_2.a_3 PROPERTY_CONVERTER = new a_2.a_3() {
        public b_2 fromName(String propertyName) {
            return OauthTokenTable_Table.getProperty(propertyName);
        }
    };
    public static final c_2<String> type;
    public static final c_2<String> value;

    public OauthTokenTable_Table() {
    }

    public static final b_2[] getAllColumnProperties() {
        // A new array each call, ordered as in the INSERT query.
        return new b_2[]{type, value};
    }

    public static com.raizlabs.android.dbflow.e.b.a.a_2 getProperty(String columnName) {
        switch (com.raizlabs.android.dbflow.e.c_2.c(columnName)) {
            // Cases keep the backticks used in the SQL strings; any other name throws
            // IllegalArgumentException.
            case "`type`":
                return type;
            case "`value`":
                return value;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table\'s column");
        }
    }

    static {
        type = new c_2<>(OauthTokenTable.class, "type");
        value = new c_2<>(OauthTokenTable.class, "value");
    }
}
