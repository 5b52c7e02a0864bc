// Stand-in for DBFlow 4, which Maven Central doesn't serve: a JOIN of another table, completed by USING or ON.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Join<TJoin, TFrom> {
    private final From<TFrom> from;
    private final String type;
    private final Class<TJoin> table;
    private IProperty[] using;
    private OperatorGroup on;

    Join(From<TFrom> from, String type, Class<TJoin> table) {
        this.from = from;
        this.type = type;
        this.table = table;
    }

    public From<TFrom> using(IProperty... columns) {
        this.using = columns;
        return from;
    }

    public From<TFrom> on(SQLOperator... conditions) {
        this.on = OperatorGroup.nonGroupingClause().andAll(conditions);
        return from;
    }

    void appendTo(StringBuilder builder, List<Object> args) {
        builder.append(' ').append(type).append(" JOIN ").append(FlowManager.getTableName(table));
        if (using != null) {
            builder.append(" USING (");
            for (int i = 0; i < using.length; i++) {
                if (i > 0) {
                    builder.append(',');
                }
                IProperty column = using[i];
                builder.append(column instanceof Property ? ((Property<?>) column).getColumnQuery() : column.getQuery());
            }
            builder.append(')');
        } else if (on != null) {
            builder.append(" ON ");
            on.appendConditionToQuery(builder, args);
        }
    }
}
