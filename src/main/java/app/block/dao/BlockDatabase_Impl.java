package app.block.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexKeyword;
import app.storage.EntityInserter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * The NordaRexDao implementation Room generates: the prepared statements and adapters beside it
 * in this package, and one call per query.
 */
public final class BlockDatabase_Impl implements NordaRexDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<NordaRexKeyword> __insertionAdapterOfNordaRexKeyword;

  public final EntityInsertionAdapter<NordaRexHistory> __insertionAdapterOfNordaRexHistory;

  public final EntityDeletionOrUpdateAdapter<NordaRexKeyword> __deletionAdapterOfNordaRexKeyword;

  public final EntityDeletionOrUpdateAdapter<NordaRexHistory> __deletionAdapterOfNordaRexHistory;

  public final EntityDeletionOrUpdateAdapter<NordaRexKeyword> __updateAdapterOfNordaRexKeyword;

  public final EntityDeletionOrUpdateAdapter<NordaRexHistory> __updateAdapterOfNordaRexHistory;

  public final SharedSQLiteStatement __preparedStmtOfMarkAllRead;

  public final SharedSQLiteStatement __preparedStmtOfUpdateReadStateByPackagePattern;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHistoriesByPackagePattern;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHistoriesBefore_1;

  @SuppressWarnings("unchecked")
  public BlockDatabase_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNordaRexKeyword = new EntityInserter(__db, 1);
    this.__insertionAdapterOfNordaRexHistory = new EntityInserter(__db, 2);
    this.__deletionAdapterOfNordaRexKeyword = new BlockEntityDeleteUpdateAdapter(__db, 0);
    this.__deletionAdapterOfNordaRexHistory = new BlockEntityDeleteUpdateAdapter(__db, 1);
    this.__updateAdapterOfNordaRexKeyword = new BlockEntityDeleteUpdateAdapter(__db, 2);
    this.__updateAdapterOfNordaRexHistory = new BlockEntityDeleteUpdateAdapter(__db, 3);
    this.__preparedStmtOfMarkAllRead = new MarkReadByPackageStatement(__db);
    this.__preparedStmtOfUpdateReadStateByPackagePattern = new UpdateReadByPackageStatement(__db);
    this.__preparedStmtOfDeleteHistoriesByPackagePattern = new DeleteByPackageStatement(__db);
    this.__preparedStmtOfDeleteHistoriesBefore_1 = new DeleteOldHistoriesStatement(__db);
  }

  /** Binds each argument to its placeholder, 1 first. */
  private static RoomSQLiteQuery query(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg instanceof String) {
        _statement.bindString(i + 1, (String) arg);
      } else {
        _statement.bindLong(i + 1, ((Number) arg).longValue());
      }
    }
    return _statement;
  }

  private static final String HISTORIES_BY_KEYWORD = "SELECT * FROM NordaRexHistory "
      + "WHERE ? || titleKeywords || ? LIKE ? ESCAPE '\\' "
      + "OR ? || messageKeywords || ? LIKE ? ESCAPE '\\'";

  private static final String LATEST_HISTORY_COLUMNS = "SELECT id, packageName, appName, title, contents, subText, "
      + "conversationTitle, MAX(receivedTime) AS receivedTime, "
      + "titleKeywords, messageKeywords, readYN, " + UNREAD_COUNT_SQL + " "
      + "FROM NordaRexHistory ";

  @Override
  public List<NordaRexKeyword> getKeywordsOnce() {
    return readKeywords(query("SELECT * FROM NordaRexKeyword"));
  }

  @Override
  public Flow<List<NordaRexKeyword>> observeKeywords() {
    final RoomSQLiteQuery _statement = query("SELECT * FROM NordaRexKeyword ORDER BY registeredTime DESC");
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NordaRexKeyword"}, new KeywordsQueryCallable(this, _statement));
  }

  @Override
  public Object markAllRead(String packageName, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new MarkAllReadCallable(this, packageName), continuation);
  }

  @Override
  public Object getHistoriesByKeyword(String delimiter, String pattern, Continuation<? super List<NordaRexHistory>> continuation) {
    final RoomSQLiteQuery _statement = query(HISTORIES_BY_KEYWORD, delimiter, delimiter, pattern, delimiter, delimiter, pattern);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new HistoriesQueryCallable(this, _statement), continuation);
  }

  @Override
  public Object updateReadStateByPackagePattern(String packagePattern, boolean readYN, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new UpdateReadStateCallable(this, readYN, packagePattern), continuation);
  }

  @Override
  public Object deleteHistoriesByPackagePattern(String packagePattern, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteHistoriesByPackageCallable(this, packagePattern), continuation);
  }

  @Override
  public Object getLatestHistoryPerApp(Continuation<? super List<app.nordarex.NordaRexHistoryWithUnread>> continuation) {
    final RoomSQLiteQuery _statement = query(LATEST_HISTORY_COLUMNS + "GROUP BY packageName ORDER BY MAX(receivedTime) DESC");
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new LatestHistoryPerAppCallable(this, _statement), continuation);
  }

  @Override
  public Object getLatestHistoryPerAppByKeyword(String delimiter, String pattern, Continuation<? super List<app.nordarex.NordaRexHistoryWithUnread>> continuation) {
    final RoomSQLiteQuery _statement = query(LATEST_HISTORY_COLUMNS
        + "WHERE (? || titleKeywords || ? LIKE ? ESCAPE '\\' OR ? || messageKeywords || ? LIKE ? ESCAPE '\\') "
        + "GROUP BY packageName ORDER BY MAX(receivedTime) DESC",
        delimiter, delimiter, pattern, delimiter, delimiter, pattern);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new LatestHistoryPerAppByKeywordCallable(this, _statement), continuation);
  }

  @Override
  public Object getHistoriesBefore(String packageName, long beforeTime, int beforeId, int limit, Continuation<? super List<NordaRexHistory>> continuation) {
    final RoomSQLiteQuery _statement = query("SELECT * FROM NordaRexHistory WHERE packageName = ? "
        + "AND (receivedTime < ? OR (receivedTime = ? AND id < ?)) ORDER BY receivedTime DESC, id DESC LIMIT ?",
        packageName, beforeTime, beforeTime, beforeId, limit);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new HistoriesQueryCallable(this, _statement), continuation);
  }

  @Override
  public Object getHistoriesAfter(String packageName, long afterTime, int afterId, Continuation<? super List<NordaRexHistory>> continuation) {
    final RoomSQLiteQuery _statement = query("SELECT * FROM NordaRexHistory WHERE packageName = ? "
        + "AND (receivedTime > ? OR (receivedTime = ? AND id > ?)) ORDER BY receivedTime DESC, id DESC",
        packageName, afterTime, afterTime, afterId);
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new HistoriesQueryCallable(this, _statement), continuation);
  }

  @Override
  public Object insertHistory(NordaRexHistory history, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new InsertHistoryCallable(this, history), continuation);
  }

  @Override
  public Object insertHistories(List<NordaRexHistory> histories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new InsertHistoriesCallable(this, histories), continuation);
  }

  @Override
  public Object updateHistories(List<NordaRexHistory> histories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new UpdateHistoriesCallable(this, histories), continuation);
  }

  @Override
  public Object deleteHistories(List<NordaRexHistory> histories, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteHistoriesCallable(this, histories), continuation);
  }

  @Override
  public Object deleteHistoriesBefore(long threshold, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteHistoriesBeforeCallable(this, threshold), continuation);
  }

  @Override
  public int countKeywordsBlocking() {
    return count(query("SELECT COUNT(*) FROM NordaRexKeyword"));
  }

  @Override
  public int countSameKeywordBlocking(String keyword, int excludeId) {
    return count(query("SELECT COUNT(*) FROM NordaRexKeyword WHERE keyword = ? COLLATE NOCASE AND id != ?", keyword, excludeId));
  }

  @Override
  public long insertKeywordBlocking(NordaRexKeyword keyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNordaRexKeyword.insertAndReturnId(keyword);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateKeywordBlocking(NordaRexKeyword keyword) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNordaRexKeyword.handle(keyword);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteKeyword(NordaRexKeyword keyword, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new DeleteKeywordCallable(this, keyword), continuation);
  }

  @Override
  public Flow<Integer> observeHistoryMarker() {
    final RoomSQLiteQuery _statement = query("SELECT IFNULL(MAX(id), 0) FROM NordaRexHistory");
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NordaRexHistory"}, new BlockCountQuery(this, _statement));
  }

  @Override
  public NordaRexKeyword getKeywordByIdBlocking(int id) {
    final List<NordaRexKeyword> keywords = readKeywords(query("SELECT * FROM NordaRexKeyword WHERE id = ?", id));
    return keywords.isEmpty() ? null : keywords.get(0);
  }

  /** Runs the keyword removal of HistoryKeywords in one transaction. */
  @Override
  public Object removeKeywordFromHistories(String packageLiteral, String tokenLike, String escapeLiteral, Continuation<? super Unit> continuation) {
    final BlockDatabase_Impl dao = this;
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> inner) {
        return new HistoryKeywords() { }.removeKeywordFromHistories(dao, packageLiteral, escapeLiteral, tokenLike, inner);
      }
    }, continuation);
  }

  private int count(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<NordaRexKeyword> readKeywords(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int keywordIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int checkTitleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTitle");
      final int checkMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "checkMessage");
      final int registeredTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredTime");
      final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<NordaRexKeyword> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NordaRexKeyword _item = new NordaRexKeyword(_cursor.getString(keywordIndex),
            _cursor.getInt(checkTitleIndex) != 0, _cursor.getInt(checkMessageIndex) != 0,
            _cursor.getLong(registeredTimeIndex));
        _item.setId(_cursor.getInt(idIndex));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
