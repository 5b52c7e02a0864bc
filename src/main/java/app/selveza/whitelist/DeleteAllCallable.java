package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import zk0.r0;

public final class DeleteAllCallable implements Callable<r0> {
    public final SelvezaWhiteAppDaoImpl dao;

    public DeleteAllCallable(SelvezaWhiteAppDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    @NonNull
    public r0 call() throws Exception {
        SelvezaWhiteAppDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        DeleteAllStatement statement = dao.deleteStatement;
        // The shared statement is handed back in the outer finally even if the delete throws.
        SupportSQLiteStatement sqliteStatement = statement.acquire();
        r0 unit;
        try {
            db.beginTransaction();
            try {
                // The row count is ignored, so an already empty table still succeeds.
                sqliteStatement.executeUpdateDelete();
                db.setTransactionSuccessful();
                unit = r0.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            statement.release(sqliteStatement);
        }
        return unit;
    }
}
