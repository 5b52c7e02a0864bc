/*
 * Runs the IN query built by PrivacyDetectionDaoImpl.getByFileNames and turns every row into a
 * HiddenStorageDetectionEntity, in cursor order. It closes the cursor and releases the pooled
 * query in finally, so one instance serves a single call.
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

import privacy.cache.HiddenStorageDetectionEntity;

public final class GetDetectionListCallable implements Callable<List<HiddenStorageDetectionEntity>> {
  public final RoomSQLiteQuery query;

  public final PrivacyDetectionDaoImpl dao;

  public GetDetectionListCallable(final PrivacyDetectionDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<HiddenStorageDetectionEntity> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDetectionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "detectionJson");
      // The list is sized to the row count. With no matching rows the loop never runs and an empty
      // list, not null, comes back.
      final List<HiddenStorageDetectionEntity> _result = new ArrayList<HiddenStorageDetectionEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one; for
      // three rows it returns true three times.
      while(_cursor.moveToNext()) {
        final String _item_1;
        _item_1 = _cursor.getString(_cursorIndexOfFileName);
        final String _item_2;
        _item_2 = _cursor.getString(_cursorIndexOfDetectionJson);
        final HiddenStorageDetectionEntity _item = new HiddenStorageDetectionEntity(_item_1,_item_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
