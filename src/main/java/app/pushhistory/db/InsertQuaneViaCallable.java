/*
 * Callable that inserts one QuaneViaHistory through the DAO's insert adapter inside a transaction
 * on the DAO's database, then returns Unit.
 */
package app.pushhistory.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.notification4.QuaneViaHistory;

public final class InsertQuaneViaCallable implements Callable<Unit> {
    public final PushHistoryDaoImpl dao;
    public final QuaneViaHistory story;

    @Override
    @NonNull
    public Unit call() throws Exception {
        final RoomDatabase db = this.dao.__db;
        db.beginTransaction();
        try {
            this.dao.__insertAdapterOfQuaneViaHistory.insert(this.story);
            // Reached only when insert did not throw. Otherwise endTransaction in the finally
            // block ends the transaction without committing.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }

    public InsertQuaneViaCallable(final PushHistoryDaoImpl dao, final QuaneViaHistory story) {
        this.dao = dao;
        this.story = story;
    }
}
