/*
 * Collects the first column of every row that a VallaVikCacheDaoImpl query returns as a list of
 * longs, then closes the cursor and releases the pooled query.
 */
package app.privacy.cache;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class GetImageIdsCallable implements Callable<List<Long>> {
  public final RoomSQLiteQuery query;

  public final VallaVikCacheDaoImpl dao;

  public GetImageIdsCallable(final VallaVikCacheDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<Long> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The value is read by position 0, not by name, so this relies on the query selecting the
        // id as its first column, as SELECT id FROM VallaVikCache does.
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
