/*
 * Stores a list of whitelist items through the DAO's entity inserter inside one transaction. If
 * any insert throws, endTransaction runs without the success mark, so the whole batch is rolled
 * back.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertWhiteAppsCallable implements Callable<Unit> {
    public final List whiteApps;
    public final SelvezaWhiteAppDaoImpl dao;

    public InsertWhiteAppsCallable(SelvezaWhiteAppDaoImpl dao, List whiteApps) {
        this.dao = dao;
        this.whiteApps = whiteApps;
    }

    @Override
    @NonNull
    public Unit call() throws Exception {
        SelvezaWhiteAppDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.whiteApps);
            db.setTransactionSuccessful();
            // Returning inside try still runs the finally, so the transaction ends only after it
            // has been marked successful.
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
