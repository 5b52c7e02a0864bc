/*
 * Implements the whitelist DAO on a RoomDatabase by pairing each method with a callable that does
 * the SQLite work. Write methods run their callable through CoroutinesRoom with the transaction
 * flag set, using the inserter and statements built once in the constructor. Read methods acquire
 * a fresh pooled query per call, bind any argument, and pass a cancellation signal so cancelling
 * the coroutine can stop the query. The LiveData query goes through the invalidation tracker
 * instead, which reruns one long-lived callable after the table changes.
 */
package app.selveza.whitelist;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.storage.EntityInserter;
import app.whitelist.WhiteListItem;
import kotlin.Unit;

public final class SelvezaWhiteAppDaoImpl implements SelvezaWhiteAppDao {
    public final RoomDatabase db;
    public final EntityInserter insertAdapter;
    public final DeleteAllStatement deleteStatement;
    public final UpdateWhiteStatement updateStatement;

    /**
     * The inserter and both shared statements are created once here and reused by every call,
     * reached by the callables through these public fields.
     */
    public SelvezaWhiteAppDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertAdapter = new EntityInserter(roomDatabase, 3);
        this.updateStatement = new UpdateWhiteStatement(roomDatabase);
        this.deleteStatement = new DeleteAllStatement(roomDatabase);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertWhiteSelvezaApp(List<WhiteListItem> list, Continuation<? super Unit> continuation) {
        // True asks Room to run the callable in a transaction context; the callable also begins
        // and ends its own transaction around the insert.
        return CoroutinesRoom.execute(this.db, true, new InsertWhiteAppsCallable(this, list), continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The write flag is set here as well, and the callable releases the shared delete
        // statement when done.
        return CoroutinesRoom.execute(this.db, true, new DeleteAllCallable(this), continuation);
    }

    @Override
    public Object updateWhiteSelvezaApp(String packageName, Continuation<? super Integer> continuation) {
        // Resolves with the toggled row count produced by UpdateWhiteAppCallable.
        return CoroutinesRoom.execute(this.db, true, new UpdateWhiteAppCallable(this, packageName), continuation);
    }

    @Override
    public Object selectWhiteSelvezaAppCount(String packageName, Continuation<? super Integer> continuation) {
        // The argument count 1 matches the single placeholder, and the package name is bound
        // before the query leaves this method.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SelvezaWhiteApp WHERE packageName = ? AND isWhiteList = 1", 1);
        query.bindString(1, packageName);
        // False marks a plain read with no transaction; the count callable releases the query
        // after reading it.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new SelectWhiteAppCountCallable(this, query), continuation);
    }

    @Override
    public Object selectAllApp(Continuation<? super List<WhiteListItem>> continuation) {
        // A zero-argument query is acquired per call and released by the callable once the list is
        // built, so concurrent calls never share one.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new SelectAllAppsCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM SelvezaWhiteApp order by packageName desc", 0)), continuation);
    }

    @Override
    public Object selectAllWhiteList(Continuation<? super List<WhiteListItem>> continuation) {
        // Same pattern as selectAllApp, but filtered to rows whose flag equals 1.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new SelectWhiteListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM SelvezaWhiteApp WHERE isWhiteList = 1 order by packageName desc", 0)), continuation);
    }

    @Override
    public LiveData<List<WhiteListItem>> selectLiveWhiteSelvezaApp() {
        // Watches only SelvezaWhiteApp. The query is acquired once here and kept for as long as
        // the LiveData lives.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"SelvezaWhiteApp"}, false, new SelectLiveWhiteListCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM SelvezaWhiteApp WHERE isWhiteList = 1 order by label asc", 0)));
    }
}
