/*
 * Reads every HashImageComparisonEntity row into a list, turning each stored dateAdded long back
 * into a date through the DAO's converter. The pooled query passed in serves one call only: the
 * cursor is closed and the query released when the call ends, whether mapping succeeds or throws.
 */
package app.cylator.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.imagecompare3.HashImageComparisonEntity;

public final class SelectAllHashModelsCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final HashDaoImpl dao;

    public SelectAllHashModelsCallable(HashDaoImpl hashDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = hashDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final List<HashImageComparisonEntity> call() throws Exception {
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Columns are found by name, so their order in the table does not matter. A missing
            // column throws IllegalArgumentException.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "dateAdded");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "hash");
            // The list is presized to the row count. An empty table gives an empty list.
            ArrayList<HashImageComparisonEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                HashImageComparisonEntity hashImageComparisonEntity = new HashImageComparisonEntity(query.getLong(columnIndexOrThrow), this.dao.converters.timestampToDate(query.getLong(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3));
                arrayList.add(hashImageComparisonEntity);
            }
            return arrayList;
        } finally {
            query.close();
            this.statement.release();
        }
    }
}
