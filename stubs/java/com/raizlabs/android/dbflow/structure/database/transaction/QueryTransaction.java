// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Runs a query and hands its rows to a callback on the main thread.
 */
public class QueryTransaction<TResult> implements ITransaction {

    public interface QueryResultListCallback<TResult> {

        void onListQueryResult(QueryTransaction transaction, List<TResult> tResult);
    }

    private final ModelQueriable<TResult> modelQueriable;
    private final QueryResultListCallback<TResult> queryResultListCallback;

    public QueryTransaction(ModelQueriable<TResult> modelQueriable, QueryResultListCallback<TResult> queryResultListCallback) {
        this.modelQueriable = modelQueriable;
        this.queryResultListCallback = queryResultListCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        final List<TResult> result = modelQueriable.queryList(databaseWrapper);
        if (queryResultListCallback != null) {
            Transaction.getTransactionHandler().post(new Runnable() {
                @Override
                public void run() {
                    queryResultListCallback.onListQueryResult(QueryTransaction.this, result);
                }
            });
        }
    }
}
