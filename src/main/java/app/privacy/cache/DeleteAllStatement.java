/*
 * Holds the SQL for clearing the whole cache table, which Room compiles once and shares between
 * delete-all calls.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM VallaVikCache";
  }
}
