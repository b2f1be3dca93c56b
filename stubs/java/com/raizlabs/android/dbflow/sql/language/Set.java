// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * UPDATE table SET column=value, ... before any WHERE clause.
 */
public class Set<TModel> implements WhereBase<TModel> {

    private final Class<TModel> table;
    private final SQLCondition[] conditions;

    Set(Class<TModel> table, SQLCondition... conditions) {
        this.table = table;
        this.conditions = conditions;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                query.append(',');
            }
            conditions[i].appendConditionToQuery(query, args);
        }
    }

    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        where().execute(databaseWrapper);
    }
}
