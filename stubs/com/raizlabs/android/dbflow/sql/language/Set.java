// Stand-in for DBFlow 4, which Maven Central doesn't serve: the SET list of an UPDATE; each condition given is written as column = value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Set<T> extends BaseModelQueriable<T> {
    private final SQLOperator[] assignments;

    Set(Update<T> update, SQLOperator[] assignments) {
        super(update.table);
        this.assignments = assignments;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this).andAll(conditions);
    }

    @Override
    protected String buildQuery(List<Object> args) {
        StringBuilder builder = new StringBuilder("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < assignments.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            ((Operator<?>) assignments[i]).appendAssignment(builder, args);
        }
        return builder.toString();
    }

    @Override
    protected boolean isSelect() {
        return false;
    }

    @Override
    protected boolean hasSelectList() {
        return false;
    }
}
