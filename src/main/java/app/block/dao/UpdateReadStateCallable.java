/*
 * Sets a read state on rows whose package matches a pattern, using a shared prepared statement in
 * its own transaction, and returns how many rows changed.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateReadStateCallable implements Callable<Integer> {
  public final BlockDatabase_Impl dao;

  public final boolean readState;

  public final String packagePattern;

  public UpdateReadStateCallable(BlockDatabase_Impl dao, boolean readState,
      String packagePattern) {
    this.dao = dao;
    this.readState = readState;
    this.packagePattern = packagePattern;
  }

  @Override
  @NonNull
  public Integer call() throws Exception {
    final SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfUpdateReadStateByPackagePattern.acquire();
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false into the
    // first placeholder. The pattern goes into the second.
    final int _tmp = this.readState ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, this.packagePattern);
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
      // Releasing in the outer finally returns the statement even when the update fails and the
      // transaction rolls back.
      this.dao.__preparedStmtOfUpdateReadStateByPackagePattern.release(_stmt);
    }
  }
}
