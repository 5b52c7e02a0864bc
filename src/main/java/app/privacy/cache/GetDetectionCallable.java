/*
 * Reads at most one detection row for PrivacyDetectionDaoImpl.getByFileName. It maps the fileName
 * and detectionJson columns into a HiddenStorageDetectionEntity, or returns null when nothing
 * matched. The bound query comes from Room's pool, so the callable closes the cursor and releases
 * the query when it finishes, and each instance runs only once.
 */
package app.privacy.cache;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import privacy.cache.HiddenStorageDetectionEntity;

public final class GetDetectionCallable implements Callable<HiddenStorageDetectionEntity> {
  public final RoomSQLiteQuery query;

  public final PrivacyDetectionDaoImpl dao;

  public GetDetectionCallable(final PrivacyDetectionDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public HiddenStorageDetectionEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // instead of giving a wrong value.
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDetectionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionJson");
      final HiddenStorageDetectionEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpDetectionJson;
        _tmpDetectionJson = _cursor.getString(_cursorIndexOfDetectionJson);
        _result = new HiddenStorageDetectionEntity(_tmpFileName,_tmpDetectionJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
