/*
 * Executes one history query against the database held by the given BlockDatabase_Impl and builds
 * a NordaRexHistory for every result row. Column indexes are resolved by name before iterating.
 * Each row's ten constructor values are read in the constructor's order, and the id column is
 * applied afterwards through setId. Cursor and query cleanup sit in a finally block, so they
 * happen on success and on failure alike.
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
 * Runs one history query and maps every row to a NordaRexHistory. The query is released when
 * call() ends, so each instance supports a single call.
 */
public final class BlockHistoryListQuery implements Callable<List<NordaRexHistory>> {
    public final BlockDatabase_Impl database;
    public final RoomSQLiteQuery query;

    public BlockHistoryListQuery(BlockDatabase_Impl blockDatabase, RoomSQLiteQuery roomSQLiteQuery) {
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
            // getColumnIndexOrThrow fails fast when a name is absent from the result, so the
            // query's columns must include all eleven names used here.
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
            // Capacity comes from the cursor's row count. Zero rows yield an empty list rather
            // than null.
            ArrayList<NordaRexHistory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(packageNameIndex);
                String appName = cursor.getString(appNameIndex);
                String title = cursor.getString(titleIndex);
                String contents = cursor.getString(contentsIndex);
                String subText = cursor.getString(subTextIndex);
                String conversationTitle = cursor.getString(conversationTitleIndex);
                long receivedTime = cursor.getLong(receivedTimeIndex);
                // Keyword strings are turned back into lists by KeywordConverters.toKeywordList.
                // readYN is true for any stored value other than 0.
                NordaRexHistory nordaRexHistory = new NordaRexHistory(packageName, appName, title, contents, subText, conversationTitle, receivedTime, KeywordConverters.toKeywordList(cursor.getString(titleKeywordsIndex)), KeywordConverters.toKeywordList(cursor.getString(messageKeywordsIndex)), cursor.getInt(readYNIndex) != 0);
                // The id is applied separately because the constructor does not accept one.
                nordaRexHistory.setId(cursor.getInt(idIndex));
                arrayList.add(nordaRexHistory);
            }
            return arrayList;
        } finally {
            // The cursor is closed first and the query is released after it, on both the normal
            // and the exceptional path.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
