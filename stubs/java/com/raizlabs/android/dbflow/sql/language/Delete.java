// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /**
     * Deletes the rows of table that match all conditions (every row when none are given), at once.
     */
    public static <TModel> void table(Class<TModel> table, SQLCondition... conditions) {
        new Delete().from(table).where(conditions).execute();
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("DELETE ", table);
    }
}
