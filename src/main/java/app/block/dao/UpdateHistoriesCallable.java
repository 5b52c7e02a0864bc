package app.block.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import zk0.r0;

public final class UpdateHistoriesCallable implements Callable<r0> {
  public final BlockDatabase_Impl dao;

  public final List histories;

  public UpdateHistoriesCallable(BlockDatabase_Impl dao, List histories) {
    this.dao = dao;
    this.histories = histories;
  }

  @Override
  @NonNull
  public r0 call() throws Exception {
    // All updates share one transaction, so a failure partway through leaves every listed row
    // unchanged.
    this.dao.__db.beginTransaction();
    try {
      this.dao.__updateAdapterOfNordaRexHistory.handleMultiple(this.histories);
      this.dao.__db.setTransactionSuccessful();
      return r0.INSTANCE;
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
