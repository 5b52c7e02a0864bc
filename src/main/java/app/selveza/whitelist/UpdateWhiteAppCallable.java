/*
 * Toggles the whitelist flag for one package through the DAO's shared update statement inside a
 * transaction and returns how many rows changed. The package name is bound to the statement's
 * single placeholder right after acquiring it. The statement is released in the outer finally
 * whether the update succeeds or throws.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateWhiteAppCallable implements Callable<Integer> {
    public final String packageName;
    public final SelvezaWhiteAppDaoImpl dao;

    public UpdateWhiteAppCallable(SelvezaWhiteAppDaoImpl dao, String packageName) {
        this.dao = dao;
        this.packageName = packageName;
    }

    @Override
    @NonNull
    public Integer call() throws Exception {
        SelvezaWhiteAppDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        UpdateWhiteStatement statement = dao.updateStatement;
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        sqliteStatement.bindString(1, this.packageName);
        Integer updatedRows;
        try {
            db.beginTransaction();
            try {
                // The changed-row count is 1 for a stored package and 0 when none matches, letting
                // the caller tell an unknown package apart.
                updatedRows = Integer.valueOf(sqliteStatement.executeUpdateDelete());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Gives the shared statement back so the next toggle can acquire it.
            statement.release(sqliteStatement);
        }
        return updatedRows;
    }
}
