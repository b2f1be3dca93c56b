// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Saves a list of models of one table in one transaction.
 */
public final class FastStoreModelTransaction<TModel> implements ITransaction {

    public static <TModel> Builder<TModel> saveBuilder(ModelAdapter<TModel> modelAdapter) {
        return new Builder<>(modelAdapter);
    }

    private final ModelAdapter<TModel> modelAdapter;
    private final List<TModel> models;

    FastStoreModelTransaction(Builder<TModel> builder) {
        modelAdapter = builder.modelAdapter;
        models = builder.models;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        for (TModel model : models) {
            modelAdapter.save(model, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        final ModelAdapter<TModel> modelAdapter;
        final List<TModel> models = new ArrayList<>();

        Builder(ModelAdapter<TModel> modelAdapter) {
            this.modelAdapter = modelAdapter;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
