// Stand-in for DBFlow 4, which Maven Central doesn't serve: runs a built query on its table's database: rows as models, counts, or the change it makes.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {
    protected final Class<TModel> table;

    protected BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    /** Writes the SQL with "?" marks and adds the values to args. */
    protected abstract String buildQuery(List<Object> args);

    /** True for SELECT; false for DELETE and UPDATE. */
    protected abstract boolean isSelect();

    /** True when the select list is given (COUNT, SUM, ...), false for SELECT *. */
    protected abstract boolean hasSelectList();

    public String getQuery() {
        List<Object> args = new ArrayList<>();
        return Operator.inline(buildQuery(args), args);
    }

    @Override
    public String toString() {
        return getQuery();
    }

    protected DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public FlowCursor query() {
        return query(database());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = buildQuery(args);
        return wrapper.rawQuery(sql, args);
    }

    public List<TModel> queryList() {
        return queryList(database());
    }

    public List<TModel> queryList(DatabaseWrapper wrapper) {
        return readRows(FlowManager.getInstanceAdapter(table), wrapper, Integer.MAX_VALUE);
    }

    public TModel querySingle() {
        return querySingle(database());
    }

    public TModel querySingle(DatabaseWrapper wrapper) {
        List<TModel> rows = readRows(FlowManager.getInstanceAdapter(table), wrapper, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <Q> List<Q> queryCustomList(Class<Q> queryModel) {
        return readRows(FlowManager.getInstanceAdapter(queryModel), database(), Integer.MAX_VALUE);
    }

    public <Q> Q queryCustomSingle(Class<Q> queryModel) {
        List<Q> rows = readRows(FlowManager.getInstanceAdapter(queryModel), database(), 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private <Q> List<Q> readRows(InstanceAdapter<Q> adapter, DatabaseWrapper wrapper, int max) {
        List<Q> rows = new ArrayList<>();
        FlowCursor cursor = query(wrapper);
        try {
            while (rows.size() < max && cursor.moveToNext()) {
                rows.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public long count() {
        return count(database());
    }

    /**
     * SELECT with a select list: the first column of the first row. SELECT *: the number of rows.
     * DELETE and UPDATE: runs it and returns the number of rows changed.
     */
    public long count(DatabaseWrapper wrapper) {
        if (!isSelect()) {
            return executeUpdateDelete(wrapper);
        }
        List<Object> args = new ArrayList<>();
        String sql = buildQuery(args);
        if (!hasSelectList()) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        FlowCursor cursor = wrapper.rawQuery(sql, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    public long longValue() {
        return count();
    }

    public boolean hasData() {
        return count() > 0;
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        if (isSelect()) {
            query(wrapper).close();
        } else {
            executeUpdateDelete(wrapper);
        }
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(buildQuery(args));
        try {
            for (int i = 0; i < args.size(); i++) {
                Object value = args.get(i);
                if (value instanceof Number || value == null) {
                    statement.bindNumberOrNull(i + 1, (Number) value);
                } else {
                    statement.bindString(i + 1, value.toString());
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }
}
