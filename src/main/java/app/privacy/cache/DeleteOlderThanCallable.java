/*
 * Deletes every cache row checked before a cut-off value, inside one transaction, through the
 * DAO's shared prepared statement.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteOlderThanCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public final long threshold;

  public DeleteOlderThanCallable(VallaVikCacheDaoImpl dao, long threshold) {
    this.dao = dao;
    this.threshold = threshold;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    // The comparison is strict: with threshold 1000, a row with checkedAt 999 is removed and one
    // with 1000 stays.
    _stmt.bindLong(_argIndex, threshold);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        // If the delete throws, setTransactionSuccessful is skipped and ending the transaction
        // rolls it back.
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }
}
