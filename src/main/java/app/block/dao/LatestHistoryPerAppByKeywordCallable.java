/*
 * Reads rows from a grouped query and wraps each mapped NordaRexHistory, together with its unread
 * count, in a NordaRexHistoryWithUnread. Columns are read by fixed position rather than by name.
 * The select list must therefore keep this order: id, packageName, appName, title, contents,
 * subText, conversationTitle, receivedTime, titleKeywords, messageKeywords, readYN, unreadCount.
 * The cursor is closed and the query released in a finally block.
 */
package app.block.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexHistoryWithUnread;
import app.keywords.KeywordConverters;

public final class LatestHistoryPerAppByKeywordCallable implements Callable<List<NordaRexHistoryWithUnread>> {
  public final RoomSQLiteQuery _statement;

  public final BlockDatabase_Impl dao;

  public LatestHistoryPerAppByKeywordCallable(BlockDatabase_Impl dao,
      RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<NordaRexHistoryWithUnread> call() throws Exception {
    // Neither a cursor copy nor a cancellation signal is requested.
    final Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
    try {
      final List<NordaRexHistoryWithUnread> _result = new ArrayList<NordaRexHistoryWithUnread>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NordaRexHistoryWithUnread _item;
        final NordaRexHistory _tmpHistory;
        final String _tmpPackageName;
        // Position 1 is packageName because position 0 holds id, which is read later, once the
        // history object exists.
        _tmpPackageName = _cursor.getString(1);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(2);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(3);
        final String _tmpContents;
        _tmpContents = _cursor.getString(4);
        final String _tmpSubText;
        _tmpSubText = _cursor.getString(5);
        final String _tmpConversationTitle;
        _tmpConversationTitle = _cursor.getString(6);
        final long _tmpReceivedTime;
        _tmpReceivedTime = _cursor.getLong(7);
        final List<String> _tmpTitleKeywords;
        final String _tmp;
        _tmp = _cursor.getString(8);
        // Positions 8 and 9 hold keyword strings that the converter turns into lists. Swapping the
        // select order would feed the wrong text to the converter.
        _tmpTitleKeywords = KeywordConverters.toKeywordList(_tmp);
        final List<String> _tmpMessageKeywords;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(9);
        _tmpMessageKeywords = KeywordConverters.toKeywordList(_tmp_1);
        final boolean _tmpReadYN;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(10);
        _tmpReadYN = _tmp_2 != 0;
        _tmpHistory = new NordaRexHistory(_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContents,_tmpSubText,_tmpConversationTitle,_tmpReceivedTime,_tmpTitleKeywords,_tmpMessageKeywords,_tmpReadYN);
        final int _tmpId;
        // Position 0 is the id, which is set on the history after construction because the
        // constructor does not take it.
        _tmpId = _cursor.getInt(0);
        _tmpHistory.setId(_tmpId);
        final int _tmpUnreadCount;
        // Position 11 carries the unread count. For an app whose matching rows have readYN values
        // 0, 0 and 1, it is 2.
        _tmpUnreadCount = _cursor.getInt(11);
        _item = new NordaRexHistoryWithUnread(_tmpHistory,_tmpUnreadCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, and even when a positional read throws.
      _statement.release();
    }
  }
}
