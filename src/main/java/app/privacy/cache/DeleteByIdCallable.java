/*
 * Deletes the single cache row whose id matches, reusing the DAO's shared prepared statement
 * inside a transaction, and returns Unit.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public final long id;

  public DeleteByIdCallable(VallaVikCacheDaoImpl dao, long id) {
    this.dao = dao;
    this.id = id;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteById.acquire();
    // SQLite parameters are 1-based, so the id fills the only placeholder of the WHERE clause; an
    // id with no matching row simply deletes nothing.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
      dao.__preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
