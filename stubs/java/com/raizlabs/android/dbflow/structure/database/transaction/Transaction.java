// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * An ITransaction bound to its database, run on the database's transaction queue (execute) or on
 * the calling thread (executeSync). Success and error callbacks are delivered on the main thread.
 */
public final class Transaction {

    public interface Error {

        void onError(Transaction transaction, Throwable error);
    }

    public interface Success {

        void onSuccess(Transaction transaction);
    }

    private static Handler transactionHandler;

    static synchronized Handler getTransactionHandler() {
        if (transactionHandler == null) {
            transactionHandler = new Handler(Looper.getMainLooper());
        }
        return transactionHandler;
    }

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success successCallback;
    private final Error errorCallback;

    Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        successCallback = builder.successCallback;
        errorCallback = builder.errorCallback;
    }

    public void execute() {
        databaseDefinition.getTransactionQueue().execute(new Runnable() {
            @Override
            public void run() {
                executeSync();
            }
        });
    }

    /**
     * Without an error callback a failure is thrown on as a RuntimeException.
     */
    public void executeSync() {
        try {
            databaseDefinition.executeTransaction(transaction);
        } catch (final Throwable throwable) {
            if (errorCallback == null) {
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
            getTransactionHandler().post(new Runnable() {
                @Override
                public void run() {
                    errorCallback.onError(Transaction.this, throwable);
                }
            });
            return;
        }
        if (successCallback != null) {
            getTransactionHandler().post(new Runnable() {
                @Override
                public void run() {
                    successCallback.onSuccess(Transaction.this);
                }
            });
        }
    }

    public static final class Builder {

        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;
        Success successCallback;
        Error errorCallback;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success successCallback) {
            this.successCallback = successCallback;
            return this;
        }

        public Builder error(Error errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
