/*
 * Writes one LastComparison row through the DAO's result adapter inside a transaction. It returns
 * Unit so it fits the suspend DAO method's Continuation of Unit.
 */
package app.cylator.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.imagecompare3.LastComparison;

import kotlin.Unit;

public final class InsertResultCallable implements Callable {
    public final HashDaoImpl dao;
    public final LastComparison result;

    public InsertResultCallable(HashDaoImpl hashDaoImpl, LastComparison lastComparison) {
        this.dao = hashDaoImpl;
        this.result = lastComparison;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Unit call() throws Exception {
        HashDaoImpl hashDaoImpl = this.dao;
        RoomDatabase roomDatabase = hashDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // A stored row with the same id is replaced, because the adapter's SQL is INSERT OR
            // REPLACE.
            hashDaoImpl.insertResultAdapter.insert(this.result);
            roomDatabase.setTransactionSuccessful();
            // Reached only after the insert succeeds. An exception skips setTransactionSuccessful,
            // so endTransaction rolls back.
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
