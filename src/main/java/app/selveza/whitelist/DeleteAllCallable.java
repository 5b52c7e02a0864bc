/*
 * Clears the whitelist table inside a Room transaction, using the DAO's shared delete statement.
 * The statement is acquired before the transaction and released in the outer finally, so it goes
 * back to Room even when the delete throws. The inner finally ends the transaction, which rolls
 * back unless setTransactionSuccessful was reached.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {
    public final SelvezaWhiteAppDaoImpl dao;

    public DeleteAllCallable(SelvezaWhiteAppDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        SelvezaWhiteAppDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        DeleteAllStatement statement = dao.deleteStatement;
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        Unit unit;
        try {
            db.beginTransaction();
            try {
                sqliteStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(sqliteStatement);
        }
        return unit;
    }
}
