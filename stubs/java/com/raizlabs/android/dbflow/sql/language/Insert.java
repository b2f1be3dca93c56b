// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * INSERT INTO table(columns) VALUES (values).
 */
public class Insert<TModel> {

    private final Class<TModel> table;
    private IProperty[] columns = new IProperty[0];
    private Object[] values = new Object[0];

    Insert(Class<TModel> table) {
        this.table = table;
    }

    public Insert<TModel> columns(IProperty... columns) {
        this.columns = columns;
        return this;
    }

    public Insert<TModel> values(Object... values) {
        this.values = values;
        return this;
    }

    /**
     * Only this form, with an explicit database, exists here; DBFlow's Insert also has execute()
     * on the table's own database and conflict actions such as orReplace and orIgnore, which this
     * stub lacks.
     */
    public void execute(DatabaseWrapper databaseWrapper) {
        if (columns.length > 0 && columns.length != values.length) {
            throw new IllegalStateException("The number of columns and values of an insert must match");
        }
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("INSERT INTO ").append(FlowManager.getTableName(table));
        if (columns.length > 0) {
            query.append('(');
            for (int i = 0; i < columns.length; i++) {
                query.append(i > 0 ? "," : "").append(columns[i].getQuery());
            }
            query.append(')');
        }
        query.append(" VALUES (");
        for (int i = 0; i < values.length; i++) {
            query.append(i > 0 ? "," : "");
            SqlUtils.appendValue(query, args, values[i]);
        }
        query.append(')');
        SqlUtils.executeUpdateDelete(databaseWrapper, query.toString(), args);
    }
}
