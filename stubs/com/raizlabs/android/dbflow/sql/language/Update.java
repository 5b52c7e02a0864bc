// Stand-in for DBFlow 4, which Maven Central doesn't serve: UPDATE of a table.
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {
    final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... assignments) {
        return new Set<>(this, assignments);
    }
}
