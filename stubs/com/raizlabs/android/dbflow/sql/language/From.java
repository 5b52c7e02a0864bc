// Stand-in for DBFlow 4, which Maven Central doesn't serve: the FROM part of a SELECT or DELETE, with its joins.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class From<T> extends BaseModelQueriable<T> {
    private final Select select;
    private final List<Join<?, T>> joins = new ArrayList<>();

    From(Select select, Class<T> table) {
        super(table);
        this.select = select;
    }

    From(Delete delete, Class<T> table) {
        super(table);
        this.select = null;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).andAll(conditions);
    }

    public <J> Join<J, T> leftOuterJoin(Class<J> joinTable) {
        Join<J, T> join = new Join<>(this, "LEFT OUTER", joinTable);
        joins.add(join);
        return join;
    }

    public <J> Join<J, T> innerJoin(Class<J> joinTable) {
        Join<J, T> join = new Join<>(this, "INNER", joinTable);
        joins.add(join);
        return join;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    protected String buildQuery(List<Object> args) {
        StringBuilder builder = new StringBuilder(select != null ? select.getQuery() + " FROM " : "DELETE FROM ");
        builder.append(FlowManager.getTableName(table));
        for (Join<?, T> join : joins) {
            join.appendTo(builder, args);
        }
        return builder.toString();
    }

    @Override
    protected boolean isSelect() {
        return select != null;
    }

    @Override
    protected boolean hasSelectList() {
        return select != null && select.properties.length > 0;
    }
}
