/*
 * Callable that hands one QuaneViaHistory to the handle method of the DAO's update adapter inside
 * a transaction on the DAO's database, then returns Unit.
 */
package app.pushhistory.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.notification4.QuaneViaHistory;

public final class DeleteQuaneViaCallable implements Callable<Unit> {
    public final PushHistoryDaoImpl dao;
    public final QuaneViaHistory story;

    @Override
    @NonNull
    public Unit call() throws Exception {
        final RoomDatabase db = this.dao.__db;
        db.beginTransaction();
        try {
            this.dao.__updateAdapterOfQuaneViaHistory.handle(this.story);
            // Marked successful only after handle returns. If handle throws, this line is skipped
            // and endTransaction in the finally block rolls the work back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }

    public DeleteQuaneViaCallable(final PushHistoryDaoImpl dao, final QuaneViaHistory story) {
        this.dao = dao;
        this.story = story;
    }
}
