/*
 * Implements the exclusion DAO by wrapping each operation in a Callable and handing it to
 * CoroutinesRoom.execute along with the caller's continuation. Writes pass true for the
 * transaction flag and reuse the insertion adapter or delete statement held in the fields. Reads
 * acquire a fresh RoomSQLiteQuery, bind any argument, and pass false plus a cancellation signal.
 * The Callables read this object's public fields directly. Each read Callable closes its cursor
 * and then releases the query it was given.
 */
package dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import cydaro.ValreLixExclude;
import app.storage.EntityInserter;

/**
 * Implementation for ExcludeAppDao
 */
public final class ExcludeAppDaoImpl implements ExcludeAppDao {

    /**
     * Used by all six Callables to open transactions and run queries.
     */
    public final RoomDatabase database;
    /**
     * Shared by both insert Callables, one for a single entity and one for a list.
     */
    public final EntityInserter insertionAdapter;
    /**
     * Single shared statement for deletes; DeleteExcludeAppCallable acquires and releases it on
     * each call.
     */
    public final DeleteExcludeAppQuery deleteQuery;

    public ExcludeAppDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInserter(database, 4);
        this.deleteQuery = new DeleteExcludeAppQuery(database);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Reports that this DAO requires no type converters.
        return Collections.emptyList();
    }

    @Override
    public Object insertExcludeApp(final ValreLixExclude exclude, final Continuation<? super Unit> continuation) {
        // true makes CoroutinesRoom treat the call as a write transaction, and the Callable also
        // begins and ends its own transaction around the insert.
        return CoroutinesRoom.execute(database, true, new InsertExcludeAppCallable(this, exclude), continuation);
    }

    @Override
    public Object insertExcludeAppList(final List<ValreLixExclude> excludes, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertExcludeAppListCallable(this, excludes), continuation);
    }

    @Override
    public Object deleteExcludeApp(final String packageName, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteExcludeAppCallable(this, packageName), continuation);
    }

    @Override
    public Object getAllExcludeApps(final Continuation<? super List<ValreLixExclude>> continuation) {
        // The second argument is the bind argument count, zero here because this SQL has no
        // placeholders.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM valreLixExclude ORDER BY label ASC", 0
        );
        // The signal lets cancellation of the calling coroutine cancel the running query.
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new GetAllExcludeAppsCallable(this, statement), continuation);
    }

    @Override
    public Object existsExcludeApp(final String packageName, final Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS(SELECT 1 FROM valreLixExclude WHERE packageName = ?)", 1
        );
        // Fills placeholder 1, matching the count of 1 given to acquire.
        statement.bindString(1, packageName);
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new ExistsExcludeAppCallable(this, statement), continuation);
    }

    @Override
    public Object getExcludeAppCount(final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM valreLixExclude", 0
        );
        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal,
                new GetExcludeAppCountCallable(this, statement), continuation);
    }
}
