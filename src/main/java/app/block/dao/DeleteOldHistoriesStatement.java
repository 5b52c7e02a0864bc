/*
 * Supplies SQL for a reusable shared statement that deletes NordaRexHistory rows whose
 * receivedTime is strictly below the one bound value.
 */
package app.block.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOldHistoriesStatement extends SharedSQLiteStatement {
  public DeleteOldHistoriesStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM NordaRexHistory WHERE receivedTime < ?";
  }
}
