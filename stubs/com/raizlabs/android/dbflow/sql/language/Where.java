// Stand-in for DBFlow 4, which Maven Central doesn't serve: the WHERE, ORDER BY and LIMIT of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {
    private final BaseModelQueriable<T> source;
    private final OperatorGroup conditions = OperatorGroup.nonGroupingClause();
    private final List<String> orderBy = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(BaseModelQueriable<T> source) {
        super(source.getTable());
        this.source = source;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... all) {
        conditions.andAll(all);
        return this;
    }

    public Where<T> andAll(Collection<? extends SQLOperator> all) {
        conditions.andAll(all);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected String buildQuery(List<Object> args) {
        StringBuilder builder = new StringBuilder(source.buildQuery(args));
        if (!conditions.isEmpty()) {
            builder.append(" WHERE ");
            conditions.appendConditionToQuery(builder, args);
        }
        if (!orderBy.isEmpty()) {
            builder.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit >= 0) {
            builder.append(" LIMIT ").append(limit);
        }
        if (offset >= 0) {
            builder.append(" OFFSET ").append(offset);
        }
        return builder.toString();
    }

    @Override
    protected boolean isSelect() {
        return source.isSelect();
    }

    @Override
    protected boolean hasSelectList() {
        return source.hasSelectList();
    }
}
