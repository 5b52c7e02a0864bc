/*
 * Supplies the SQL for the reusable delete statement that PrivacyDetectionDaoImpl holds; its one
 * placeholder takes the fileName to remove.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DetectionDeleteStatement extends SharedSQLiteStatement {
  public DetectionDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    return "DELETE FROM PrivacyHiddenStorageDetection WHERE fileName = ?";
  }
}
