/*
 * Maps the rows of a per-app grouped query into NordaRexHistoryWithUnread objects, each pairing a
 * rebuilt NordaRexHistory with that app's unread total. Every column is read by fixed index, so
 * the SQL must select id first, the ten history fields next, and unreadCount last. In SQLite, the
 * bare columns beside MAX(receivedTime) come from the row holding that maximum. The cursor and
 * query are always closed and released.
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

public final class LatestHistoryPerAppCallable implements Callable<List<NordaRexHistoryWithUnread>> {
  public final RoomSQLiteQuery _statement;

  public final BlockDatabase_Impl dao;

  public LatestHistoryPerAppCallable(BlockDatabase_Impl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  @NonNull
  public List<NordaRexHistoryWithUnread> call() throws Exception {
    // The false flag skips copying the cursor, and null attaches no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.dao.__db, this._statement, false, null);
    try {
      final List<NordaRexHistoryWithUnread> _result = new ArrayList<NordaRexHistoryWithUnread>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NordaRexHistoryWithUnread _item;
        final NordaRexHistory _tmpHistory;
        final String _tmpPackageName;
        // Indices 1 through 7 follow the select list: packageName, appName, title, contents,
        // subText, conversationTitle, then the aggregated receivedTime.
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
        _tmpTitleKeywords = KeywordConverters.toKeywordList(_tmp);
        final List<String> _tmpMessageKeywords;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(9);
        _tmpMessageKeywords = KeywordConverters.toKeywordList(_tmp_1);
        final boolean _tmpReadYN;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(10);
        // readYN at index 10 becomes true for any non-zero value.
        _tmpReadYN = _tmp_2 != 0;
        _tmpHistory = new NordaRexHistory(_tmpPackageName,_tmpAppName,_tmpTitle,_tmpContents,_tmpSubText,_tmpConversationTitle,_tmpReceivedTime,_tmpTitleKeywords,_tmpMessageKeywords,_tmpReadYN);
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        // The id comes from index 0 and is set after construction.
        _tmpHistory.setId(_tmpId);
        final int _tmpUnreadCount;
        // Index 11 is the unread total. With one app's rows holding readYN values 0, 1 and 0, it
        // is 2.
        _tmpUnreadCount = _cursor.getInt(11);
        _item = new NordaRexHistoryWithUnread(_tmpHistory,_tmpUnreadCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Release follows close and runs even if reading a column throws.
      _statement.release();
    }
  }
}
