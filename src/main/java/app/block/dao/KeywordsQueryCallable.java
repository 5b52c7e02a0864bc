/*
 * Runs a SELECT and maps each row to a NordaRexKeyword. The integer checkTitle and checkMessage
 * columns become booleans, and the id is set after construction. call closes only the cursor and
 * never releases the query, so the same instance can be called again. The query is released in
 * finalize instead.
 */
package app.block.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.nordarex.NordaRexKeyword;

/**
 * Maps NordaRexKeyword rows. The statement stays alive across calls instead of being released
 * after one run.
 */
public final class KeywordsQueryCallable implements Callable<List<NordaRexKeyword>> {
  public final RoomSQLiteQuery _statement;

  public final BlockDatabase_Impl dao;

  public KeywordsQueryCallable(BlockDatabase_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    // finalize runs only when the garbage collector reclaims this object, which has no fixed
    // timing. Until then the query is not released.
    _statement.release();
  }

  @Override
  @NonNull
  public List<NordaRexKeyword> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
    try {
      // Indices are resolved by name, so column order in the query does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfCheckTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTitle");
      final int _cursorIndexOfCheckMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "checkMessage");
      final int _cursorIndexOfRegisteredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registeredTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<NordaRexKeyword> _result = new ArrayList<NordaRexKeyword>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NordaRexKeyword _item;
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final boolean _tmpCheckTitle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckTitle);
        // Any non-zero stored value counts as true. For example, 1 gives true and 0 gives false.
        _tmpCheckTitle = _tmp != 0;
        final boolean _tmpCheckMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheckMessage);
        _tmpCheckMessage = _tmp_1 != 0;
        final long _tmpRegisteredTime;
        _tmpRegisteredTime = _cursor.getLong(_cursorIndexOfRegisteredTime);
        _item = new NordaRexKeyword(_tmpKeyword,_tmpCheckTitle,_tmpCheckMessage,_tmpRegisteredTime);
        final int _tmpId;
        // The id is assigned separately because the constructor does not take it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here, and even when mapping throws. The query object stays
      // usable for another call.
      _cursor.close();
    }
  }
}
