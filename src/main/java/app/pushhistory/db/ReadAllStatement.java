/*
 * Shared Room statement that sets readYN to 1 on every pushHistoryInfo row whose packageName
 * equals the single bound value.
 */
package app.pushhistory.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReadAllStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE 'pushHistoryInfo' SET 'readYN' = 1 WHERE ? = packageName ";
    }

    public ReadAllStatement(final RoomDatabase database) {
        super(database);
    }
}
