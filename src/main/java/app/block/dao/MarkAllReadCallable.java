/*
 * Runs a shared prepared update bound to one package name inside its own transaction and returns
 * the affected row count from executeUpdateDelete.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class MarkAllReadCallable implements Callable<Integer> {
  public final BlockDatabase_Impl dao;

  public final String packageName;

  public MarkAllReadCallable(BlockDatabase_Impl dao, String packageName) {
    this.dao = dao;
    this.packageName = packageName;
  }

  @Override
  @NonNull
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfMarkAllRead.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, this.packageName);
    try {
      this.dao.__db.beginTransaction();
      try {
        // A package with no matching rows gives 0, not an error. On an exception the transaction
        // rolls back, and the statement is still released.
        final Integer _result = _stmt.executeUpdateDelete();
        this.dao.__db.setTransactionSuccessful();
        return _result;
      } finally {
        this.dao.__db.endTransaction();
      }
    } finally {
      this.dao.__preparedStmtOfMarkAllRead.release(_stmt);
    }
  }
}
