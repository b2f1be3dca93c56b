// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * The part of a statement before its WHERE clause (SELECT ... FROM, DELETE FROM, UPDATE ... SET).
 */
public interface WhereBase<TModel> {

    Class<TModel> getTable();

    void appendQuery(StringBuilder query, List<Object> args);
}
