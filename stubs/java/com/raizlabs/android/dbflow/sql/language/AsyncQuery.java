// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/**
 * Runs a query on the database's transaction queue and hands the rows to a callback on the main
 * thread.
 */
public class AsyncQuery<TModel> {

    private final ModelQueriable<TModel> modelQueriable;
    private QueryTransaction.QueryResultListCallback<TModel> queryResultListCallback;

    public AsyncQuery(ModelQueriable<TModel> modelQueriable) {
        this.modelQueriable = modelQueriable;
    }

    public AsyncQuery<TModel> queryListResultCallback(QueryTransaction.QueryResultListCallback<TModel> callback) {
        queryResultListCallback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(modelQueriable.getTable())
                .beginTransactionAsync(new QueryTransaction<>(modelQueriable, queryResultListCallback))
                .build()
                .execute();
    }
}
