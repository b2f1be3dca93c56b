// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.SqlUtils;

import java.util.Collection;
import java.util.List;

/**
 * One column compared with a value (or, for NOT IN, with a list of values).
 */
public class Condition implements SQLCondition {

    private final String columnName;
    private final String operation;
    private final Object value;

    public Condition(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append(operation);
        if (value instanceof Collection) {
            query.append('(');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) {
                    query.append(',');
                }
                SqlUtils.appendValue(query, args, item);
                first = false;
            }
            query.append(')');
        } else {
            SqlUtils.appendValue(query, args, value);
        }
    }
}
