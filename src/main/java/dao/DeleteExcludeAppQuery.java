/*
 * Supplies the delete SQL that SharedSQLiteStatement compiles and lends out for reuse;
 * DeleteExcludeAppCallable binds the package name to its single ?.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Query для удаления исключения
 */
public final class DeleteExcludeAppQuery extends SharedSQLiteStatement {

    public DeleteExcludeAppQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM valreLixExclude WHERE packageName = ?";
    }
}
