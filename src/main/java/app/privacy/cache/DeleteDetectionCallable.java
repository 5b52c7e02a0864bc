/*
 * Deletes the PrivacyHiddenStorageDetection rows with a given fileName, as the coroutine work
 * behind PrivacyDetectionDaoImpl.deleteByFileName. It borrows the DAO's shared delete statement,
 * binds the name, runs it in a transaction and hands the statement back.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteDetectionCallable implements Callable<Unit> {
  public final PrivacyDetectionDaoImpl dao;

  public final String fileName;

  public DeleteDetectionCallable(final PrivacyDetectionDaoImpl dao, final String fileName) {
    this.dao = dao;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    // The outer finally always returns the statement through release, even if the transaction
    // throws, so later deletes can reuse it.
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, fileName);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      dao.deleteStatement.release(_stmt);
    }
  }
}
