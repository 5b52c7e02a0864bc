/*
 * Reusable Room statement that sets readYN to the first bound value for NordaRexHistory rows whose
 * packageName matches the second, a LIKE pattern.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateReadByPackageStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE NordaRexHistory SET readYN = ? WHERE packageName LIKE ?";
    }

    public UpdateReadByPackageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
