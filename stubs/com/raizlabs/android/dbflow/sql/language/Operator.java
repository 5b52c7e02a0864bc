// Stand-in for DBFlow 4, which Maven Central doesn't serve: one comparison of a column with a value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.annotation.Collate;

import java.util.ArrayList;
import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;
    private Collate collation;

    public Operator(String column, String operation, Object value, boolean hasValue) {
        this.column = column;
        this.operation = operation;
        this.value = toDatabaseValue(value);
        this.hasValue = hasValue;
    }

    public String columnName() {
        return column;
    }

    public Object value() {
        return value;
    }

    public Operator<T> collate(Collate collate) {
        this.collation = collate;
        return this;
    }

    static Object toDatabaseValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column);
        if (!hasValue) {
            query.append(' ').append(operation);
        } else if (value == null && "=".equals(operation)) {
            query.append(" IS NULL");
        } else if (value == null && "!=".equals(operation)) {
            query.append(" IS NOT NULL");
        } else if (value instanceof Object[]) {
            query.append(' ').append(operation).append(" (");
            Object[] values = (Object[]) value;
            for (int i = 0; i < values.length; i++) {
                query.append(i == 0 ? "?" : ",?");
                args.add(toDatabaseValue(values[i]));
            }
            query.append(')');
        } else {
            query.append(' ').append(operation).append(" ?");
            args.add(value);
        }
        if (collation != null && collation != Collate.NONE) {
            query.append(" COLLATE ").append(collation.name());
        }
    }

    /** column = ? for the SET list of an UPDATE. */
    void appendAssignment(StringBuilder query, List<Object> args) {
        query.append(column).append("=?");
        args.add(value);
    }

    @Override
    public String getQuery() {
        StringBuilder builder = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendConditionToQuery(builder, args);
        return inline(builder.toString(), args);
    }

    /** Writes the values in place of the "?" marks, strings quoted. */
    static String inline(String query, List<Object> args) {
        StringBuilder out = new StringBuilder();
        int arg = 0;
        boolean inString = false;
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            if (c == '\'') {
                inString = !inString;
            }
            if (c == '?' && !inString && arg < args.size()) {
                out.append(literal(args.get(arg++)));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    static String literal(Object value) {
        if (value == null) {
            return "NULL";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        return "'" + value.toString().replace("'", "''") + "'";
    }
}
