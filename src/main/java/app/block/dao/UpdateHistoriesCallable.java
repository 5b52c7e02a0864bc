/*
 * Updates a list of history entities through the update adapter in one transaction, so a failure
 * partway through leaves none of this call's changes in place.
 */
package app.block.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateHistoriesCallable implements Callable<Unit> {
  public final BlockDatabase_Impl dao;

  public final List histories;

  public UpdateHistoriesCallable(BlockDatabase_Impl dao, List histories) {
    this.dao = dao;
    this.histories = histories;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    this.dao.__db.beginTransaction();
    try {
      this.dao.__updateAdapterOfNordaRexHistory.handleMultiple(this.histories);
      this.dao.__db.setTransactionSuccessful();
      // Completion is returned as Unit, and the number of updated rows is not reported.
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
