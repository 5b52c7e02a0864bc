/*
 * Shared Room statement that removes every pushHistoryInfo row whose receivedTime is strictly
 * below the bound value; rows exactly at the bound stay.
 */
package app.pushhistory.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThanStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM 'pushHistoryInfo' WHERE receivedTime < ?";
    }

    public DeleteOlderThanStatement(final RoomDatabase database) {
        super(database);
    }
}
