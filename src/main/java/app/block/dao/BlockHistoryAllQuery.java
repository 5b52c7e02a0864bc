/*
 * Turns the rows of a caller-supplied Room query into a list of NordaRexHistory objects. Column
 * positions are found by name once before the loop. Each row is then read into a new object whose
 * id is set after construction, because the constructor takes no id. The cursor and the query are
 * both released when mapping ends, whether it succeeds or throws.
 */
package app.block.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.nordarex.NordaRexHistory;
import app.keywords.KeywordConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a NordaRexHistory. Because the query is released in the
 * finally block, this instance must not be called twice.
 */
public final class BlockHistoryAllQuery implements Callable<List<NordaRexHistory>> {
    public final BlockDatabase_Impl database;
    public final RoomSQLiteQuery query;

    public BlockHistoryAllQuery(BlockDatabase_Impl blockDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = blockDatabase;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public List<NordaRexHistory> call() throws Exception {
        RoomDatabase roomDatabase = this.database.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws if the result lacks that column, so a select list missing any of
            // these eleven names fails before any row is read.
            int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int contentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contents");
            int subTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subText");
            int conversationTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationTitle");
            int receivedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTime");
            int titleKeywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titleKeywords");
            int messageKeywordsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageKeywords");
            int readYNIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readYN");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Presized to the row count. An empty result returns an empty list, never null.
            ArrayList<NordaRexHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageNameIndex);
                String appName = cursor.getString(appNameIndex);
                String title = cursor.getString(titleIndex);
                String contents = cursor.getString(contentsIndex);
                String subText = cursor.getString(subTextIndex);
                String conversationTitle = cursor.getString(conversationTitleIndex);
                long receivedTime = cursor.getLong(receivedTimeIndex);
                // Both keyword columns are parsed with KeywordConverters. Any nonzero readYN, such
                // as 1, becomes true, and 0 becomes false.
                NordaRexHistory nordaRexHistory = new NordaRexHistory(packageName, appName, title, contents, subText, conversationTitle, receivedTime, KeywordConverters.toKeywordList(cursor.getString(titleKeywordsIndex)), KeywordConverters.toKeywordList(cursor.getString(messageKeywordsIndex)), cursor.getInt(readYNIndex) != 0);
                nordaRexHistory.setId(cursor.getInt(idIndex));
                arrayList.add(nordaRexHistory);
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor and then returns the query to Room, even when a
            // column lookup, getter or converter throws.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
