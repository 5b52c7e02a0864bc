/*
 * Reads every row of the select query into a list of ValreLixExclude objects built from the
 * packageName and label columns, in the order the query returns them, then closes the cursor and
 * releases the query.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cydaro.ValreLixExclude;

// Callable для getAllExcludeApps
public final class GetAllExcludeAppsCallable implements Callable<List<ValreLixExclude>> {
    public final ExcludeAppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public GetAllExcludeAppsCallable(ExcludeAppDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @NonNull
    @Override
    public List<ValreLixExclude> call() throws Exception {
        Cursor c = DBUtil.query(dao.database, query, false, null);
        try {
            // Looking up columns by name keeps the read independent of column order in the table;
            // a missing column throws instead of reading the wrong data.
            int packageNameIdx = CursorUtil.getColumnIndexOrThrow(c, "packageName");
            int labelIdx = CursorUtil.getColumnIndexOrThrow(c, "label");

            // Sizing from getCount avoids regrowth; an empty table gives an empty list, not null.
            List<ValreLixExclude> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String packageName = c.getString(packageNameIdx);
                String label = c.getString(labelIdx);
                result.add(new ValreLixExclude(packageName, label));
            }
            return result;
        } finally {
            c.close();
            query.release();
        }
    }
}
