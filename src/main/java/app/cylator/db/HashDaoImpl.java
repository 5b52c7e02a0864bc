/*
 * Implements HashDao by wrapping each query in a Callable and running it through Room's coroutine
 * helpers on the given database. Writes pass the in-transaction flag and use the shared insert
 * adapters or the delete statement held in this object's fields. Reads acquire a pooled
 * RoomSQLiteQuery, bind its arguments and hand it to a select callable, which closes the cursor
 * and releases the query. The callables read the database, converter and statements straight from
 * these fields.
 */
package app.cylator.db;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare3.LastComparison;

import converter.DateConverter;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class HashDaoImpl implements HashDao {
    /**
     * Shared date converter used by EntityInserter and by the select callables, so dates are
     * written and read with the same mapping.
     */
    public final DateConverter converters;
    public final RoomDatabase database;
    public final DeleteHashStatement deleteStatement;
    public final EntityInserter insertHashAdapter;
    public final EntityInserter insertResultAdapter;

    public HashDaoImpl(@NonNull RoomDatabase roomDatabase) {
        this.converters = new DateConverter();
        this.database = roomDatabase;
        // Kind 0 binds HashImageComparisonEntity rows; kind 1 binds LastComparison rows.
        this.insertHashAdapter = new EntityInserter(this, roomDatabase, 0);
        this.insertResultAdapter = new EntityInserter(this, roomDatabase, 1);
        this.deleteStatement = new DeleteHashStatement(roomDatabase);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override // app.cylator.db.HashDao
    public final Object deleteHasModel(long j, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteHashByIdCallable(this, j), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object deleteIds(List<Long> list, Continuation<? super Unit> continuation) {
        // withTransaction runs the given block inside one transaction, so all of its work commits
        // or rolls back together.
        return RoomDatabaseKt.withTransaction(this.database, new com.moloco.sdk.internal.publisher.i(11, this, list), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object insertHasModels(List<HashImageComparisonEntity> list, Continuation<? super long[]> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertHashModelsCallable(this, list), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object insertResultHistory(LastComparison lastComparison, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertResultCallable(this, lastComparison), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object selectAllHashModels(Continuation<? super List<HashImageComparisonEntity>> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HashImageComparisonEntity", 0);
        // false marks this read as not needing a transaction.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SelectAllHashModelsCallable(this, acquire), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object selectHashModelFromId(long j, Continuation<? super HashImageComparisonEntity> continuation) {
        // The second argument is the placeholder count: 1 here, for the id bound on the next line.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HashImageComparisonEntity WHERE id = ? LIMIT 1", 1);
        acquire.bindLong(1, j);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SelectHashModelCallable(this, acquire), continuation);
    }

    @Override // app.cylator.db.HashDao
    public final Object selectResultHistory(Continuation<? super LastComparison> continuation) {
        // The argument count is 0 because the id 1 is written into the SQL itself.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LastComparison WHERE id = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new SelectResultCallable(this, acquire), continuation);
    }
}
