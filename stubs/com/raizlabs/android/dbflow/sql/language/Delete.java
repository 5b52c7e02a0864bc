// Stand-in for DBFlow 4, which Maven Central doesn't serve: DELETE FROM a table.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {
    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    /** Deletes the rows of table that meet all the conditions. */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }

    /** Deletes every row of each table. */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            new Delete().from(table).execute();
        }
    }
}
