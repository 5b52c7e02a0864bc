/*
 * Deletes a list of history entities through the deletion adapter as one transaction, so a failure
 * on any entity rolls back the deletions this call already made.
 */
package app.block.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteHistoriesCallable implements Callable<Unit> {
  public final BlockDatabase_Impl dao;

  public final List histories;

  public DeleteHistoriesCallable(BlockDatabase_Impl dao, List histories) {
    this.dao = dao;
    this.histories = histories;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    this.dao.__db.beginTransaction();
    try {
      this.dao.__deletionAdapterOfNordaRexHistory.handleMultiple(this.histories);
      this.dao.__db.setTransactionSuccessful();
      // Unit is returned only to mark completion, because no row count is reported.
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
