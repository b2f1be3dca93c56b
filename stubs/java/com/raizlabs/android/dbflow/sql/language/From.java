// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * SELECT ... FROM table or DELETE FROM table, before any WHERE clause.
 */
public class From<TModel> implements WhereBase<TModel> {

    private final String queryBase;
    private final Class<TModel> table;

    From(String queryBase, Class<TModel> table) {
        this.queryBase = queryBase;
        this.table = table;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args) {
        query.append(queryBase).append("FROM ").append(FlowManager.getTableName(table));
    }

    public Where<TModel> where(SQLCondition... conditions) {
        return new Where<>(this, conditions);
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(where());
    }

    public List<TModel> queryList() {
        return where().queryList();
    }

    public List<TModel> queryList(DatabaseWrapper databaseWrapper) {
        return where().queryList(databaseWrapper);
    }

    public void execute() {
        where().execute();
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        where().execute(databaseWrapper);
    }
}
