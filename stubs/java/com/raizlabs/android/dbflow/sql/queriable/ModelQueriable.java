// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * A query whose rows load into models of its table.
 */
public interface ModelQueriable<TModel> {

    Class<TModel> getTable();

    List<TModel> queryList(DatabaseWrapper databaseWrapper);
}
