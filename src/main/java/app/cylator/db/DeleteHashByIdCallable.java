/*
 * Deletes one HashImageComparisonEntity row by id and returns how many rows were removed. It
 * borrows the DAO's shared delete statement, binds the id, runs the delete inside a transaction
 * and hands the statement back.
 */
package app.cylator.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteHashByIdCallable implements Callable {
    public final long id;
    public final HashDaoImpl dao;

    public DeleteHashByIdCallable(HashDaoImpl hashDaoImpl, long j) {
        this.dao = hashDaoImpl;
        this.id = j;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Integer call() throws Exception {
        HashDaoImpl hashDaoImpl = this.dao;
        RoomDatabase roomDatabase = hashDaoImpl.database;
        DeleteHashStatement deleteHashStatement = hashDaoImpl.deleteStatement;
        SupportSQLiteStatement acquire = deleteHashStatement.acquire();
        // Index 1 is the single placeholder in DeleteHashStatement's query.
        acquire.bindLong(1, this.id);
        try {
            roomDatabase.beginTransaction();
            try {
                // Gives 0 when no row has this id. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back.
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared pool even when
            // beginTransaction or the delete fails.
            deleteHashStatement.release(acquire);
        }
    }
}
