// Stand-in for the library part of DBFlow 3.1.1 (no registry serves it): own code written from the
// app's calls, doing the real work through android.database.sqlite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Only AND and OR conditions can follow the base here; unlike DBFlow's Where, this stub has no
 * orderBy, groupBy, limit or offset, so its statements never carry those clauses.
 */
public class Where<TModel> implements ModelQueriable<TModel> {

    private final WhereBase<TModel> whereBase;
    private final ConditionGroup conditionGroup = ConditionGroup.nonGroupingClause();

    Where(WhereBase<TModel> whereBase, SQLCondition... conditions) {
        this.whereBase = whereBase;
        conditionGroup.andAll(conditions);
    }

    public Where<TModel> and(SQLCondition condition) {
        conditionGroup.and(condition);
        return this;
    }

    public Where<TModel> or(SQLCondition condition) {
        conditionGroup.or(condition);
        return this;
    }

    @Override
    public Class<TModel> getTable() {
        return whereBase.getTable();
    }

    /**
     * Builds the statement and adds its bound values to args.
     */
    private String buildQuery(List<Object> args) {
        StringBuilder query = new StringBuilder();
        whereBase.appendQuery(query, args);
        if (conditionGroup.size() > 0) {
            query.append(" WHERE ");
            conditionGroup.appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(getTable()).getWritableDatabase();
    }

    public long count(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        return SqlUtils.longForQuery(databaseWrapper, query, args);
    }

    public List<TModel> queryList() {
        return queryList(getDatabase());
    }

    @Override
    public List<TModel> queryList(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        return SqlUtils.queryList(getTable(), databaseWrapper, query, args);
    }

    public TModel querySingle() {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        return SqlUtils.querySingle(getTable(), getDatabase(), query, args);
    }

    public void execute() {
        execute(getDatabase());
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        List<Object> args = new ArrayList<>();
        String query = buildQuery(args);
        SqlUtils.executeUpdateDelete(databaseWrapper, query, args);
    }
}
