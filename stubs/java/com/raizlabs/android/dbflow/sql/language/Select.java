// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        StringBuilder query = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            query.append(properties[i].getQuery());
        }
        return new From<>(query.append(' ').toString(), table);
    }
}
