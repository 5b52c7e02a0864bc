/*
 * Deletes rows whose package matches a bound pattern string, using a shared prepared statement in
 * its own transaction, and returns how many rows were removed.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteHistoriesByPackageCallable implements Callable<Integer> {
  public final BlockDatabase_Impl dao;

  public final String packagePattern;

  public DeleteHistoriesByPackageCallable(BlockDatabase_Impl dao, String packagePattern) {
    this.dao = dao;
    this.packagePattern = packagePattern;
  }

  @Override
  @NonNull
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDeleteHistoriesByPackagePattern.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, this.packagePattern);
    try {
      this.dao.__db.beginTransaction();
      try {
        // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
        // back. The outer finally still releases the statement so that later calls can acquire it
        // again.
        final Integer _result = _stmt.executeUpdateDelete();
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    } finally {
      this.dao.__preparedStmtOfDeleteHistoriesByPackagePattern.release(_stmt);
    }
  }
}
