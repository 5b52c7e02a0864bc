/*
 * Supplies the reusable SQL for deleting a hash row by id. DeleteHashByIdCallable acquires it,
 * binds the id to its one placeholder, then releases it.
 */
package app.cylator.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteHashStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "DELETE FROM HashImageComparisonEntity WHERE id = ?";
    }

    public DeleteHashStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
