/*
 * Implements the cache DAO by handing each operation to CoroutinesRoom as a Callable that does the
 * database work. Writes go to small callable classes that share this object's database, insertion
 * adapter and three prepared delete statements, which they reach through these public fields.
 * Reads build a pooled RoomSQLiteQuery here, bind its arguments and pass it to a result callable.
 * Each method returns Object because it is a Kotlin suspend function seen from Java, taking the
 * continuation as its last argument.
 */
package app.privacy.cache;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import privacy.cache.ImageCacheEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.storage.EntityInserter;

/**
 * DAO for the VallaVikCache table. Writes run through CoroutinesRoom.execute with
 * inTransaction true. Reads pass false plus a cancellation signal, so cancelling the coroutine can
 * interrupt the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VallaVikCacheDaoImpl implements VallaVikCacheDao {
  // Used by every callable to begin, commit and end transactions, and by DeleteByIdsCallable to
  // compile its statement.
  public final RoomDatabase __db;

  public final EntityInserter __insertionAdapterOfImageCacheEntity;

  // The three delete statements are built once in the constructor and handed out through acquire
  // and release, so each call reuses compiled SQL instead of recompiling it.
  public final DeleteByIdStatement __preparedStmtOfDeleteById;

  public final DeleteAllStatement __preparedStmtOfDeleteAll;

  public final DeleteOlderThanStatement __preparedStmtOfDeleteOlderThan;

  public VallaVikCacheDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // the second argument selects which entity the shared adapter binds
    this.__insertionAdapterOfImageCacheEntity = new EntityInserter(__db, 6);
    this.__preparedStmtOfDeleteById = new DeleteByIdStatement(__db);
    this.__preparedStmtOfDeleteAll = new DeleteAllStatement(__db);
    this.__preparedStmtOfDeleteOlderThan = new DeleteOlderThanStatement(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ImageCacheEntity entity, final Continuation<? super Unit> $completion) {
    // The write runs in a transaction both here, through the true flag, and inside the callable
    // itself.
    return CoroutinesRoom.execute(__db, true, new InsertCallable(this, entity), $completion);
  }

  @Override
  public Object insertAll(final List<ImageCacheEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new InsertAllCallable(this, list), $completion);
  }

  @Override
  public Object getCacheById(final long id, final Continuation<? super ImageCacheEntity> $completion) {
    final String _sql = "SELECT * FROM VallaVikCache WHERE id = ? LIMIT 1";
    // Takes a pooled query sized for one argument; LIMIT 1 means at most one row comes back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GetImageCacheCallable(this, _statement), $completion);
  }

  @Override
  public Object getCacheByIds(final List<Long> list,
      final Continuation<? super List<ImageCacheEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VallaVikCache WHERE id IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count equals the list size: ids [3, 7] give IN (?,?) and two bound arguments, 3 at index
    // 1 and 7 at index 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : list) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GetImageCacheListCallable(this, _statement), $completion);
  }

  @Override
  public Object selectAllIds(final Continuation<? super List<Long>> $completion) {
    final String _sql = "SELECT id FROM VallaVikCache";
    // No placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new GetImageIdsCallable(this, _statement), $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteByIdCallable(this, id), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new DeleteAllCallable(this), $completion);
  }

  @Override
  public Object deleteOlderThan(final long threshold, final Continuation<? super Unit> $completion) {
    // The threshold is passed on unchanged; the callable binds it against checkedAt.
    return CoroutinesRoom.execute(__db, true, new DeleteOlderThanCallable(this, threshold), $completion);
  }

  @Override
  public Object deleteByIds(final List<Long> list, final Continuation<? super Unit> $completion) {
    // An empty list still reaches the callable, which then builds IN () with no placeholders.
    return CoroutinesRoom.execute(__db, true, new DeleteByIdsCallable(this, list), $completion);
  }
}
