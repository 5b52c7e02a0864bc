// Stand-in for DBFlow 4, which Maven Central doesn't serve: a column of a table, building the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty<T> {
    protected final Class<?> table;
    protected final String columnName;
    private final boolean withTable;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, false);
    }

    protected Property(Class<?> table, String columnName, boolean withTable) {
        this.table = table;
        this.columnName = columnName;
        this.withTable = withTable;
    }

    public Class<?> getTable() {
        return table;
    }

    /** The quoted column name without its table. */
    public String getColumnQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        if (withTable && table != null) {
            return FlowManager.getTableName(table) + "." + getColumnQuery();
        }
        return getColumnQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    public Property<T> withTable() {
        return new Property<>(table, columnName, true);
    }

    /** The value as stored in the column. */
    protected Object toDatabaseValue(Object value) {
        return value;
    }

    private Operator<T> operator(String operation, Object value) {
        return new Operator<>(getQuery(), operation, toDatabaseValue(value), true);
    }

    public Operator<T> eq(T value) {
        return operator("=", value);
    }

    public Operator<T> is(T value) {
        return operator("=", value);
    }

    public Operator<T> notEq(T value) {
        return operator("!=", value);
    }

    public Operator<T> isNot(T value) {
        return operator("!=", value);
    }

    public Operator<T> greaterThan(T value) {
        return operator(">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return operator(">=", value);
    }

    public Operator<T> lessThan(T value) {
        return operator("<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return operator("<=", value);
    }

    public Operator<T> like(String pattern) {
        return new Operator<>(getQuery(), "LIKE", pattern, true);
    }

    public Operator<T> notLike(String pattern) {
        return new Operator<>(getQuery(), "NOT LIKE", pattern, true);
    }

    public Operator<T> isNull() {
        return new Operator<>(getQuery(), "IS NULL", null, false);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(getQuery(), "IS NOT NULL", null, false);
    }

    @SafeVarargs
    public final Operator<T> in(T first, T... rest) {
        Object[] values = new Object[rest.length + 1];
        values[0] = toDatabaseValue(first);
        for (int i = 0; i < rest.length; i++) {
            values[i + 1] = toDatabaseValue(rest[i]);
        }
        return new Operator<>(getQuery(), "IN", values, true);
    }
}
