/*
 * Runs a prepared SELECT and turns each cursor row into a NordaRexHistory. Stored keyword strings
 * become lists, and the integer read flag becomes a boolean. Column positions are looked up by
 * name once before the loop, so the query may return columns in any order as long as all eleven
 * names are present. The cursor is closed and the query is released in a finally block, whether
 * mapping succeeds or throws.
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

import app.nordarex.NordaRexHistory;
import app.keywords.KeywordConverters;

/**
 * Maps full NordaRexHistory rows from SELECT * queries. The statement is released after a single
 * run.
 */
public final class HistoriesQueryCallable implements Callable<List<NordaRexHistory>> {
  public final RoomSQLiteQuery _statement;

  public final BlockDatabase_Impl dao;

  public HistoriesQueryCallable(BlockDatabase_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<NordaRexHistory> call() throws Exception {
    // The false argument asks DBUtil not to copy the cursor first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
    try {
      // getColumnIndexOrThrow raises an exception when a name is absent, so a query missing any of
      // these eleven columns fails here instead of reading the wrong column.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "subText");
      final int _cursorIndexOfConversationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationTitle");
      final int _cursorIndexOfReceivedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedTime");
      final int _cursorIndexOfTitleKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "titleKeywords");
      final int _cursorIndexOfMessageKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "messageKeywords");
      final int _cursorIndexOfReadYN = CursorUtil.getColumnIndexOrThrow(_cursor, "readYN");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount only presizes the list. A query matching no rows yields an empty list, not null.
      final List<NordaRexHistory> _result = new ArrayList<NordaRexHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NordaRexHistory _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        final String _tmpSubText;
        _tmpSubText = _cursor.getString(_cursorIndexOfSubText);
        final String _tmpConversationTitle;
        _tmpConversationTitle = _cursor.getString(_cursorIndexOfConversationTitle);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
        final List<String> _tmpTitleKeywords;
        final String _tmp;
        // Each keyword column holds one string, which KeywordConverters.toKeywordList turns back
        // into a list of tokens before the entity is built.
        _tmp = _cursor.getString(_cursorIndexOfTitleKeywords);
        _tmpTitleKeywords = KeywordConverters.toKeywordList(_tmp);
        final List<String> _tmpMessageKeywords;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMessageKeywords);
        _tmpMessageKeywords = KeywordConverters.toKeywordList(_tmp_1);
        final boolean _tmpReadYN;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfReadYN);
        // readYN is stored as an integer. A value of 0 becomes false, and any other value, such as
        // 1, becomes true.
        _tmpReadYN = _tmp_2 != 0;
        _item = new NordaRexHistory(_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContents,_tmpSubText,_tmpConversationTitle,_tmpReceivedTime,_tmpTitleKeywords,_tmpMessageKeywords,_tmpReadYN);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The constructor takes no id, so the id read from the cursor is set on the entity
        // afterwards.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, so it is not handed back while its
      // results are still open.
      _statement.release();
    }
  }
}
