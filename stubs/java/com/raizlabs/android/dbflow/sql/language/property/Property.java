// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

import java.util.Collection;

/**
 * A typed column of a table; its comparisons give the conditions of queries.
 */
public class Property<T> extends BaseProperty {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition eq(T value) {
        return new Condition(getQuery(), "=", value);
    }

    public Condition notEq(T value) {
        return new Condition(getQuery(), "!=", value);
    }

    public Condition notIn(Collection<T> values) {
        return new Condition(getQuery(), " NOT IN ", values);
    }
}
