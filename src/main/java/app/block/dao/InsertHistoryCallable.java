/*
 * Inserts one history row through the insertion adapter in its own transaction and reports
 * completion as Unit.
 */
package app.block.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import app.nordarex.NordaRexHistory;
import kotlin.Unit;

public final class InsertHistoryCallable implements Callable<Unit> {
  public final BlockDatabase_Impl dao;

  public final NordaRexHistory history;

  public InsertHistoryCallable(BlockDatabase_Impl dao, NordaRexHistory history) {
    this.dao = dao;
    this.history = history;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    this.dao.__db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // before the exception reaches the caller.
      this.dao.__insertionAdapterOfNordaRexHistory.insert(this.history);
      this.dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
