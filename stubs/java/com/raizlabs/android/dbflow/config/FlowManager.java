// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Entry point: init loads the generated database holder of the app, the other methods look up
 * databases, adapters and converters in it.
 */
public class FlowManager {

    private static final String GENERATED_HOLDER = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    public static synchronized void init(FlowConfig flowConfig) {
        // A second init (a new Application in the same process) closes the databases opened under
        // the old configuration, so they reopen under the new context.
        if (databaseHolder != null) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.reset();
            }
        }
        config = flowConfig;
        try {
            databaseHolder = (DatabaseHolder) Class.forName(GENERATED_HOLDER).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + GENERATED_HOLDER, e);
        }
    }

    public static synchronized FlowConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init() has not been called");
        }
        return config;
    }

    public static Context getContext() {
        return getConfig().getContext();
    }

    private static synchronized DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("FlowManager.init() has not been called");
        }
        return databaseHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabase(databaseClass);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Table " + table.getName() + " is not registered with a database");
        }
        return databaseDefinition;
    }

    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        ModelAdapter<TModel> modelAdapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (modelAdapter == null) {
            throw new IllegalArgumentException("No ModelAdapter for " + modelClass.getName());
        }
        return modelAdapter;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return getDatabaseHolder().getTypeConverterForClass(clazz);
    }
}
