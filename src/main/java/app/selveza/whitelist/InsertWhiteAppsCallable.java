package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import zk0.r0;

public final class InsertWhiteAppsCallable implements Callable<r0> {
    public final List whiteApps;
    public final SelvezaWhiteAppDaoImpl dao;

    public InsertWhiteAppsCallable(SelvezaWhiteAppDaoImpl dao, List whiteApps) {
        this.dao = dao;
        this.whiteApps = whiteApps;
    }

    @Override
    @NonNull
    public r0 call() throws Exception {
        SelvezaWhiteAppDaoImpl dao = this.dao;
        RoomDatabase db = dao.db;
        // One transaction covers the whole list, so either every item is written or none is if an
        // exception is thrown. An empty list commits with no change.
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.whiteApps);
            db.setTransactionSuccessful();
            r0 unit = r0.INSTANCE;
            return unit;
        } finally {
            db.endTransaction();
        }
    }
}
