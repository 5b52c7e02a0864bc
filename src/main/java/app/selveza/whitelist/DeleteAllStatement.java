/*
 * Provides the SQL for the reusable statement that removes every SelvezaWhiteApp row; the DAO
 * keeps one instance that callables acquire and release.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "DELETE FROM SelvezaWhiteApp";
    }
}
