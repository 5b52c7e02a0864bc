/*
 * Runs a shared prepared delete that takes one long threshold, inside its own transaction, and
 * returns the number of rows removed. The statement is acquired, bound, run and then released.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteHistoriesBeforeCallable implements Callable<Integer> {
  public final BlockDatabase_Impl dao;

  public final long threshold;

  public DeleteHistoriesBeforeCallable(BlockDatabase_Impl dao, long threshold) {
    this.dao = dao;
    this.threshold = threshold;
  }

  @Override
  @NonNull
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteHistoriesBefore_1.acquire();
    int _argIndex = 1;
    // SQLite placeholders are numbered from 1, so the threshold fills the statement's only
    // parameter.
    _stmt.bindLong(_argIndex, this.threshold);
    try {
      this.dao.__db.beginTransaction();
      try {
        final Integer _result = _stmt.executeUpdateDelete();
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    } finally {
      this.dao.__preparedStmtOfDeleteHistoriesBefore_1.release(_stmt);
    }
  }
}
