// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the statements the query classes build. Values always travel as bound parameters.
 */
public class SqlUtils {

    /**
     * The value as stored in its column: through the registered type converter of its class
     * (Boolean, the app's own converters), enums by name.
     */
    @SuppressWarnings("unchecked")
    public static Object toDatabaseValue(Object value) {
        if (value == null) {
            return null;
        }
        Class<?> valueClass = value instanceof Enum ? ((Enum<?>) value).getDeclaringClass() : value.getClass();
        TypeConverter converter = FlowManager.getTypeConverterForClass(valueClass);
        if (converter != null) {
            return converter.getDBValue(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    /**
     * Appends one value: NULL inline, anything else as a parameter added to args.
     */
    public static void appendValue(StringBuilder query, List<Object> args, Object value) {
        Object databaseValue = toDatabaseValue(value);
        if (databaseValue == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(databaseValue);
        }
    }

    public static String[] toStringArgs(List<Object> args) {
        String[] stringArgs = new String[args.size()];
        for (int i = 0; i < stringArgs.length; i++) {
            Object arg = args.get(i);
            stringArgs[i] = arg instanceof Boolean ? (((Boolean) arg) ? "1" : "0") : String.valueOf(arg);
        }
        return stringArgs;
    }

    public static void bind(DatabaseStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else {
            statement.bindString(index, String.valueOf(value));
        }
    }

    /**
     * Executes an INSERT, UPDATE or DELETE; returns the number of rows changed.
     */
    public static long executeUpdateDelete(DatabaseWrapper database, String query, List<Object> args) {
        DatabaseStatement statement = database.compileStatement(query);
        try {
            for (int i = 0; i < args.size(); i++) {
                bind(statement, i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * The first column of the first row as a number, 0 when there is no row.
     */
    public static long longForQuery(DatabaseWrapper database, String query, List<Object> args) {
        Cursor cursor = database.rawQuery(query, toStringArgs(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every row of the query, each loaded into a new model through its adapter.
     */
    public static <TModel> List<TModel> queryList(Class<TModel> table, DatabaseWrapper database, String query, List<Object> args) {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        List<TModel> models = new ArrayList<>();
        Cursor cursor = database.rawQuery(query, toStringArgs(args));
        try {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first row of the query loaded into a new model, or null.
     */
    public static <TModel> TModel querySingle(Class<TModel> table, DatabaseWrapper database, String query, List<Object> args) {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        Cursor cursor = database.rawQuery(query, toStringArgs(args));
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            TModel model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }
}
