/*
 * Supplies the parameterised SQL that deletes one cache row by id; the caller binds the id as
 * argument 1.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
  public DeleteByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM VallaVikCache WHERE id = ?";
  }
}
