/*
 * Maps every row of a VallaVikCache query into an ImageCacheEntity list for VallaVikCacheDaoImpl,
 * in the order the cursor returns them. Like the single-row reader, it closes the cursor and
 * releases the pooled query in finally, so each instance runs only once.
 */
package app.privacy.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import privacy.cache.ImageCacheEntity;

public final class GetImageCacheListCallable implements Callable<List<ImageCacheEntity>> {
  public final RoomSQLiteQuery query;

  public final VallaVikCacheDaoImpl dao;

  public GetImageCacheListCallable(final VallaVikCacheDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<ImageCacheEntity> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
      final int _cursorIndexOfCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedAt");
      final int _cursorIndexOfOcrTextCipher = CursorUtil.getColumnIndexOrThrow(_cursor, "ocrTextCipher");
      // The list is sized to the cursor's row count. When no row matches, an empty list is
      // returned rather than null.
      final List<ImageCacheEntity> _result = new ArrayList<ImageCacheEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _item_1;
        _item_1 = _cursor.getLong(_cursorIndexOfId);
        final long _item_2;
        _item_2 = _cursor.getLong(_cursorIndexOfDateModified);
        final long _item_3;
        _item_3 = _cursor.getLong(_cursorIndexOfCheckedAt);
        final String _item_4;
        // A NULL ocrTextCipher stays null in the entity instead of being read as a string, so rows
        // saved without cipher text come back the same way.
        if (_cursor.isNull(_cursorIndexOfOcrTextCipher)) {
          _item_4 = null;
        } else {
          _item_4 = _cursor.getString(_cursorIndexOfOcrTextCipher);
        }
        final ImageCacheEntity _item = new ImageCacheEntity(_item_1,_item_2,_item_3,_item_4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
