/*
 * Removes every row of the cache table inside one transaction, using the DAO's shared prepared
 * statement, and returns Unit so a coroutine can await it.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public DeleteAllCallable(VallaVikCacheDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // Acquired before the try, so the outer finally always has a statement to release back to the
    // shared holder.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.acquire();
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
