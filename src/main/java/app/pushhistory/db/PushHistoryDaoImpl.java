/*
 * Data access for the pushHistoryInfo table, built on Room and sharing one RoomDatabase with every
 * statement holder and query callable. Inserts and deletes run as suspending calls through
 * CoroutinesRoom.execute. Read-flag updates and age-based deletes are blocking prepared
 * statements, each run in its own transaction. Reads come back as LiveData, a plain int, or Flows
 * that rerun whenever pushHistoryInfo is invalidated. The blocking methods assert that no
 * suspending transaction is active, so they must not be called from inside a coroutine-based Room
 * transaction.
 */
package app.pushhistory.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.block.dao.BlockEntityDeleteUpdateAdapter;
import app.notification4.QuaneViaHistory;
import app.storage.EntityInserter;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PushHistoryDaoImpl implements QuaneViaDao {
    /**
     * Shared with the query callables, which read this field to run their statements against the
     * same database.
     */
    public final RoomDatabase __db;
    public final EntityInserter __insertAdapterOfQuaneViaHistory;
    public final DeleteOlderThanStatement __preparedStmtOfDeleteAuto;
    public final ReadAllStatement __preparedStmtOfReadAllMsg;
    public final UpdateReadYnStatement __preparedStmtOfUpdateReadYN;
    public final BlockEntityDeleteUpdateAdapter __updateAdapterOfQuaneViaHistory;

    /**
     * Builds each adapter and prepared-statement holder once, so every later call reuses them
     * instead of compiling SQL again.
     */
    public PushHistoryDaoImpl(@NonNull RoomDatabase db) {
        this.__db = db;
        this.__insertAdapterOfQuaneViaHistory = new EntityInserter(db, 7);
        this.__updateAdapterOfQuaneViaHistory = new BlockEntityDeleteUpdateAdapter(db, 4);
        this.__preparedStmtOfUpdateReadYN = new UpdateReadYnStatement(db);
        this.__preparedStmtOfReadAllMsg = new ReadAllStatement(db);
        this.__preparedStmtOfDeleteAuto = new DeleteOlderThanStatement(db);
    }

    /**
     * No type converters are needed, so the list is empty.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the insert as a suspending call, with true asking for a transaction. The Object return
     * is the compiled form of a Kotlin suspend function: either the result or the suspension
     * marker.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Object insertQuaneVia(QuaneViaHistory quaneViaHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertQuaneViaCallable(this, quaneViaHistory), continuation);
    }

    /**
     * Same suspending pattern as the insert, but the callable removes the given history row.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Object deleteQuaneVia(QuaneViaHistory quaneViaHistory, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteQuaneViaCallable(this, quaneViaHistory), continuation);
    }

    /**
     * Binds packageName at 1, the flag at 2 and title at 3, which is not the order of the method's
     * arguments. The positions must match the placeholders of the SQL held by
     * UpdateReadYnStatement. The boolean goes in as an integer, so true binds 1 and false binds 0.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public void updateReadYN(String packageName, String title, boolean needTitleCheck) {
        // Throws if this thread is inside a suspending Room transaction, where a blocking
        // transaction here could deadlock.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateReadYN.acquire();
        _stmt.bindString(1, packageName);
        _stmt.bindLong(2, needTitleCheck ? 1 : 0);
        _stmt.bindString(3, title);
        // The outer finally hands the statement back to its holder even if beginning or executing
        // the transaction throws. The inner finally ends the transaction, which commits only if
        // setTransactionSuccessful was reached and otherwise rolls back.
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateReadYN.release(_stmt);
        }
    }

    /**
     * Same acquire, transaction and release pattern as updateReadYN, with packageName as the only
     * bound parameter.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public void readAllMsg(String packageName) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfReadAllMsg.acquire();
        _stmt.bindString(1, packageName);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfReadAllMsg.release(_stmt);
        }
    }

    /**
     * Binds receivedTime as the single parameter. Which rows count as old is decided by the SQL in
     * DeleteOlderThanStatement, not here.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public void autoDeleteQuaneVia(long receivedTime) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAuto.acquire();
        _stmt.bindLong(1, receivedTime);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAuto.release(_stmt);
        }
    }

    /**
     * The LiveData recomputes whenever pushHistoryInfo changes, and false means the query is not
     * wrapped in a transaction. The acquired statement is handed to UnreadCountQuery, which is
     * then responsible for releasing it.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public LiveData<Integer> getUnReadAllCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM 'pushHistoryInfo' target WHERE target.readYN is 0", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"pushHistoryInfo"}, false, new UnreadCountQuery(this, _statement));
    }

    /**
     * Blocking variant of the same count. COUNT(*) without GROUP BY yields exactly one row, so the
     * 0 fallback applies only if the cursor is unexpectedly empty. Both the cursor and the
     * statement are released in the finally block.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public int getUnReadAllCountInt() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM 'pushHistoryInfo' target WHERE target.readYN is 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _tmpCount = 0;
            if (_cursor.moveToFirst()) {
                _tmpCount = _cursor.getInt(0);
            }
            return _tmpCount;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row per packageName. Because MAX(receivedTime) is the only aggregate of its
     * kind, SQLite takes the bare columns (title, contents, notiID and so on) from each package's
     * newest row. unreadCount counts that package's rows with readYN 0; for example, three rows
     * with two unread give 2. Packages are ordered newest first.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Flow getPushPackageList() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount FROM pushHistoryInfo GROUP BY packageName ORDER BY receivedTime DESC", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"pushHistoryInfo"}, new PushPackageListQuery(this, _statement));
    }

    /**
     * Groups a package's rows by conversationTitle when the flag is 1 and conversationTitle is
     * non-empty, otherwise by title. A NULL conversationTitle makes the != test NULL, so that row
     * falls back to title. Each page holds 20 groups, and offset skips rows of groups; for
     * example, 20 gives the second page.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Flow getPushTitleList(String packageName, int offset, boolean hasConversationTitle) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount FROM pushHistoryInfo WHERE packageName = ? GROUP BY (CASE WHEN ? AND conversationTitle != '' THEN conversationTitle ELSE title END) ORDER BY receivedTime DESC LIMIT 20 OFFSET ?", 3);
        _statement.bindString(1, packageName);
        _statement.bindLong(2, hasConversationTitle ? 1 : 0);
        _statement.bindLong(3, (long) offset);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"pushHistoryInfo"}, new PushTitleListQuery(this, _statement));
    }

    /**
     * Filters on the same CASE key that getPushTitleList groups by, so a group key taken from that
     * list finds exactly that group's messages. Results are newest first, 20 per page, starting
     * after offset messages.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Flow getPushMsgList(String packageName, String title, int offset, boolean hasConversationTitle) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM 'pushHistoryInfo' WHERE packageName = ? AND (CASE WHEN ? AND conversationTitle != '' THEN conversationTitle ELSE title END) = ? ORDER BY receivedTime DESC LIMIT 20 OFFSET ?", 4);
        _statement.bindString(1, packageName);
        _statement.bindLong(2, hasConversationTitle ? 1 : 0);
        _statement.bindString(3, title);
        _statement.bindLong(4, (long) offset);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"pushHistoryInfo"}, new QuaneViaListQuery(this, _statement));
    }

    /**
     * Same key filter as getPushMsgList, but LIMIT 1 keeps only the newest matching message.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Flow getLatestMsg(String packageName, String title, boolean needTitleCheck) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pushHistoryInfo WHERE packageName = ? AND (CASE WHEN ? AND conversationTitle != '' THEN conversationTitle ELSE title END) = ? ORDER BY receivedTime DESC LIMIT 1", 3);
        _statement.bindString(1, packageName);
        _statement.bindLong(2, needTitleCheck ? 1 : 0);
        _statement.bindString(3, title);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"pushHistoryInfo"}, new QuaneViaQuery(this, _statement));
    }

    /**
     * Same grouping as getPushTitleList, but with no offset and LIMIT 1, so only the group holding
     * the package's newest message is returned.
     */
    @Override // app.pushhistory.db.QuaneViaDao
    public Flow getLatestSenderGroup(String packageName, boolean needTitleCheck) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT packageName, appName, title, contents, MAX(receivedTime) AS receivedTime, readYN, conversationTitle, notiID, SUM(CASE WHEN readYN = 0 THEN 1 ELSE 0 END) AS unreadCount FROM pushHistoryInfo WHERE packageName = ? GROUP BY (CASE WHEN ? AND conversationTitle != '' THEN conversationTitle ELSE title END) ORDER BY receivedTime DESC LIMIT 1", 2);
        _statement.bindString(1, packageName);
        _statement.bindLong(2, needTitleCheck ? 1 : 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"pushHistoryInfo"}, new LatestMsgQuery(this, _statement));
    }
}
