/*
 * Gives the shared SQL that removes rows whose checkedAt is below the bound argument, compiled
 * once per database.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThanStatement extends SharedSQLiteStatement {
  public DeleteOlderThanStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM VallaVikCache WHERE checkedAt < ?";
  }
}
