/*
 * Reads at most one VallaVikCache row for VallaVikCacheDaoImpl. It builds an ImageCacheEntity from
 * the id, dateModified, checkedAt and ocrTextCipher columns, or returns null when no row matched.
 * The cursor is closed and the pooled query released in finally, so each instance runs once.
 */
package app.privacy.cache;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import privacy.cache.ImageCacheEntity;

public final class GetImageCacheCallable implements Callable<ImageCacheEntity> {
  public final RoomSQLiteQuery query;

  public final VallaVikCacheDaoImpl dao;

  public GetImageCacheCallable(final VallaVikCacheDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @Nullable
  public ImageCacheEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Indexes are resolved by column name, so the mapping does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedAt");
      final int _cursorIndexOfOcrTextCipher = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrTextCipher");
      final ImageCacheEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDateModified;
        _tmpDateModified = _cursor.getLong(_cursorIndexOfDateModified);
        final long _tmpCheckedAt;
        _tmpCheckedAt = _cursor.getLong(_cursorIndexOfCheckedAt);
        final String _tmpOcrTextCipher;
        // ocrTextCipher is the only column checked for SQL NULL, so an entity can carry a null
        // cipher text; the three long columns are read directly.
        if (_cursor.isNull(_cursorIndexOfOcrTextCipher)) {
          _tmpOcrTextCipher = null;
        } else {
          _tmpOcrTextCipher = _cursor.getString(_cursorIndexOfOcrTextCipher);
        }
        _result = new ImageCacheEntity(_tmpId,_tmpDateModified,_tmpCheckedAt,_tmpOcrTextCipher);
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
