/*
 * Reusable Room statement that deletes NordaRexHistory rows whose packageName matches the bound
 * LIKE pattern. A % or _ in the argument acts as a wildcard.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPackageStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM NordaRexHistory WHERE packageName LIKE ?";
    }

    public DeleteByPackageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
