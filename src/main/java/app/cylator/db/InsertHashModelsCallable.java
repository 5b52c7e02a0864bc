/*
 * Inserts a batch of hash entities in one transaction and returns their row ids, one per model in
 * list order. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
 * back the whole batch.
 */
package app.cylator.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertHashModelsCallable implements Callable {
    public final HashDaoImpl dao;
    public final List models;

    public InsertHashModelsCallable(HashDaoImpl hashDaoImpl, List list) {
        this.dao = hashDaoImpl;
        this.models = list;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final long[] call() throws Exception {
        HashDaoImpl hashDaoImpl = this.dao;
        RoomDatabase roomDatabase = hashDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // An empty list gives an empty array.
            long[] insertAndReturnIdsArray = hashDaoImpl.insertHashAdapter.insertAndReturnIdsArray(this.models);
            roomDatabase.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
