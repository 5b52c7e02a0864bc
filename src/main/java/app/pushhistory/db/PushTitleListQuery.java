/*
 * Callable that runs the grouped title query built by PushHistoryDaoImpl.getPushTitleList and
 * turns each row into a QuaneViaHistory paired with its unread count. CoroutinesRoom.createFlow
 * may call it again on every table change. For that reason it keeps the bound statement and
 * releases it only in finalize, while each call closes its own cursor.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.notification4.QuaneViaHistory;
import app.notification4.QuaneViaHistoryWithUnread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PushTitleListQuery implements Callable<List<QuaneViaHistoryWithUnread>> {
    /**
     * Owned by this callable once it is passed in; the DAO does not release it.
     */
    public final RoomSQLiteQuery statement;
    public final PushHistoryDaoImpl dao;

    public PushTitleListQuery(PushHistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Release happens at garbage collection rather than after call, because call can run many
     * times against the same bound statement.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    @NonNull
    public List<QuaneViaHistoryWithUnread> call() throws Exception {
        ArrayList<QuaneViaHistoryWithUnread> _result;
        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Fixed indexes follow the SELECT column order in getPushTitleList, with unreadCount
            // at 8. Reordering that SELECT without updating these indexes would read the wrong
            // columns.
            int _cursorIndexOfPackageName = 0;
            int _cursorIndexOfAppName = 1;
            int _cursorIndexOfTitle = 2;
            int _cursorIndexOfContents = 3;
            int _cursorIndexOfReceivedTime = 4;
            int _cursorIndexOfReadYN = 5;
            int _cursorIndexOfConverstaionTitle = 6;
            int _cursorIndexOfNotiID = 7;
            int _cursorIndexOfUnreadCount = 8;
            // The list is pre-sized to the cursor's row count, so a query with no rows gives an
            // empty list, not null.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                String _tmpContents = _cursor.getString(_cursorIndexOfContents);
                long _tmpReceivedTime = _cursor.getLong(_cursorIndexOfReceivedTime);
                // readYN is stored as an integer, and any nonzero value reads as true.
                boolean _tmpReadYN = _cursor.getInt(_cursorIndexOfReadYN) != 0;
                String _tmpConverstaionTitle = _cursor.getString(_cursorIndexOfConverstaionTitle);
                QuaneViaHistory _tmpHistory = new QuaneViaHistory(_tmpPackageName, _tmpAppName, _tmpTitle, _tmpContents, _tmpReceivedTime, _tmpReadYN, _tmpConverstaionTitle);
                // notiID is set after construction because the constructor takes no such argument.
                _tmpHistory.setNotiID(_cursor.getInt(_cursorIndexOfNotiID));
                _result.add(new QuaneViaHistoryWithUnread(_tmpHistory, _tmpUnreadCount));
            }
            return _result;
        } finally {
            // Only the cursor is closed here; the statement stays open for the next run.
            _cursor.close();
        }
    }
}
