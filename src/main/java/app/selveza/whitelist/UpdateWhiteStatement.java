/*
 * Provides the reusable SQL that flips isWhiteList between 1 and 0 for the package bound to its
 * single placeholder; any other stored value becomes NULL.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWhiteStatement extends SharedSQLiteStatement {
    public UpdateWhiteStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public String createQuery() {
        return "UPDATE SelvezaWhiteApp SET isWhiteList = CASE WHEN isWhiteList = 1 THEN 0 WHEN isWhiteList = 0 THEN 1 END WHERE packageName = ?";
    }
}
