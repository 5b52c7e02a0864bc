/*
 * Deletes the exclusion row whose packageName matches, running the shared statement from
 * dao.deleteQuery inside a transaction on dao.database and returning the number of rows removed,
 * which is 0 when nothing matches.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

// Callable для deleteExcludeApp
public final class DeleteExcludeAppCallable implements Callable<Integer> {
    public final ExcludeAppDaoImpl dao;
    public final String packageName;

    public DeleteExcludeAppCallable(ExcludeAppDaoImpl dao, String packageName) {
        this.dao = dao;
        this.packageName = packageName;
    }

    @NonNull
    @Override
    public Integer call() throws Exception {
        // The statement is borrowed from the shared query object, and the outer finally hands it
        // back so later deletes can reuse it.
        SupportSQLiteStatement stmt = dao.deleteQuery.acquire();
        stmt.bindString(1, packageName);
        try {
            dao.database.beginTransaction();
            try {
                Integer result = stmt.executeUpdateDelete();
                // If executeUpdateDelete throws, this call is skipped and endTransaction rolls the
                // delete back.
                dao.database.setTransactionSuccessful();
                return result;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.deleteQuery.release(stmt);
        }
    }
}
