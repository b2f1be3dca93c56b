// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * An SQL function over columns, used as a selected value.
 */
public class Method implements IProperty {

    private final String query;

    Method(String methodName, IProperty... properties) {
        StringBuilder builder = new StringBuilder(methodName).append('(');
        if (properties.length == 0) {
            builder.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(properties[i].getQuery());
        }
        query = builder.append(')').toString();
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
