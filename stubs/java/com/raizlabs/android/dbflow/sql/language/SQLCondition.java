// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A piece of a WHERE or SET clause.
 */
public interface SQLCondition {

    /**
     * Appends the SQL of this condition to query, and the values it binds to args in order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
