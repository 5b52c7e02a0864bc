/*
 * Counts rows by reading the integer in column 0 of the first result row of a Room query, closing
 * the cursor on every path.
 */
package app.block.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BlockCountQuery implements Callable<Integer> {
    public final BlockDatabase_Impl database;
    public final RoomSQLiteQuery query;

    public BlockCountQuery(BlockDatabase_Impl blockDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = blockDatabase;
        this.query = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            // A result with no rows yields 0, so the return value is never null.
            if (cursor.moveToFirst()) {
                return Integer.valueOf(cursor.getInt(0));
            }
            return 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released here rather than in call(), so the bound query stays usable for
     * repeated calls.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
