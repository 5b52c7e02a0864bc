/*
 * Reusable Room statement that sets readYN to 1 for unread rows of one exact packageName. The
 * readYN = 0 filter leaves rows that are already read untouched.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkReadByPackageStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE NordaRexHistory SET readYN = 1 WHERE packageName = ? AND readYN = 0";
    }

    public MarkReadByPackageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
