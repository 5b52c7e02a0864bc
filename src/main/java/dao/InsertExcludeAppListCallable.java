/*
 * Inserts a whole list of exclusions through the shared insertion adapter inside one transaction,
 * so if insert throws partway, none of the rows are kept.
 */
package dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Callable для insertExcludeAppList
public final class InsertExcludeAppListCallable implements Callable<Unit> {
    public final ExcludeAppDaoImpl dao;
    /**
     * Raw List as passed from insertExcludeAppList, whose elements are the ValreLixExclude
     * entities to write.
     */
    public final List apps;

    public InsertExcludeAppListCallable(ExcludeAppDaoImpl dao, List apps) {
        this.dao = dao;
        this.apps = apps;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(apps);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
