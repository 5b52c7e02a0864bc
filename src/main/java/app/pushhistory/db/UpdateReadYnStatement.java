/*
 * Shared Room statement that marks rows read. Its three slots are packageName, the group-chat flag
 * and the sender key; for example, flag 1 with conversationTitle 'Team' matches the key 'Team'.
 */
package app.pushhistory.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateReadYnStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE 'pushHistoryInfo' SET 'readYN' = 1 WHERE ? = packageName AND (CASE WHEN ? AND conversationTitle != '' THEN conversationTitle ELSE title END) = ?";
    }

    public UpdateReadYnStatement(final RoomDatabase database) {
        super(database);
    }
}
