/*
 * Inserts a list of histories through the insertion adapter inside one transaction, so a failure
 * on any row rolls back the rows this call already inserted.
 */
package app.block.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertHistoriesCallable implements Callable<Unit> {
  public final BlockDatabase_Impl dao;

  public final List histories;

  public InsertHistoriesCallable(BlockDatabase_Impl dao, List histories) {
    this.dao = dao;
    this.histories = histories;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    this.dao.__db.beginTransaction();
    try {
      this.dao.__insertionAdapterOfNordaRexHistory.insert(this.histories);
      this.dao.__db.setTransactionSuccessful();
      // Unit marks completion, since no inserted row ids are returned.
      return Unit.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
