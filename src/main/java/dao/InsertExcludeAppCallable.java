/*
 * Inserts one ValreLixExclude through the DAO's shared insertion adapter inside a transaction and
 * returns Unit to complete the coroutine call.
 */
package dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;
import cydaro.ValreLixExclude;

// Callable для insertExcludeApp
public final class InsertExcludeAppCallable implements Callable<Unit> {
    public final ExcludeAppDaoImpl dao;
    public final ValreLixExclude app;

    public InsertExcludeAppCallable(ExcludeAppDaoImpl dao, ValreLixExclude app) {
        this.dao = dao;
        this.app = app;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(app);
            // Without this call endTransaction would roll back; an exception from insert skips it,
            // so nothing is written.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
