/*
 * Implements PrivacyDetectionDao on a RoomDatabase. Each method is paired with a Callable that
 * does the database work, and CoroutinesRoom.execute runs that Callable for the suspended caller.
 * Reads bind their arguments into a pooled RoomSQLiteQuery that the callable releases. Writes
 * reuse this DAO's insert adapter and shared delete statement, which the callables reach through
 * the public fields. Writes pass inTransaction true, and reads pass false.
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

import app.storage.EntityInserter;
import kotlin.coroutines.Continuation;
import privacy.cache.HiddenStorageDetectionEntity;
import kotlin.Unit;

public final class PrivacyDetectionDaoImpl implements PrivacyDetectionDao {
  public final RoomDatabase database;

  public final DetectionDeleteStatement deleteStatement;

  public final EntityInserter insertAdapter;

  public PrivacyDetectionDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInserter(database, 5);
    this.deleteStatement = new DetectionDeleteStatement(database);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getByFileName(final String fileName,
      final Continuation<? super HiddenStorageDetectionEntity> $completion) {
    final String _sql = "SELECT * FROM PrivacyHiddenStorageDetection WHERE fileName = ? LIMIT 1";
    // Takes a query object from Room's shared pool, sized for one argument. GetDetectionCallable
    // releases it after reading, so _statement must not be used once it has been handed to
    // execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileName);
    // The signal lets Room cancel the running read if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GetDetectionCallable(PrivacyDetectionDaoImpl.this, _statement), $completion);
  }

  @Override
  public Object getByFileNames(final List<String> fileNames,
      final Continuation<? super List<HiddenStorageDetectionEntity>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PrivacyHiddenStorageDetection WHERE fileName IN (");
    final int _inputSize = fileNames.size();
    // Adds one placeholder per name. For three names the SQL ends in IN (?,?,?), and the loop
    // below binds them at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : fileNames) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new GetDetectionListCallable(PrivacyDetectionDaoImpl.this, _statement), $completion);
  }

  @Override
  public Object insertOrReplace(final HiddenStorageDetectionEntity detection,
      final Continuation<? super Unit> $completion) {
    // No cancellation signal is passed for writes. InsertDetectionCallable begins and ends its own
    // transaction around the insert.
    return CoroutinesRoom.execute(database, true, new InsertDetectionCallable(PrivacyDetectionDaoImpl.this, detection), $completion);
  }

  @Override
  public Object deleteByFileName(final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new DeleteDetectionCallable(PrivacyDetectionDaoImpl.this, fileName), $completion);
  }
}
