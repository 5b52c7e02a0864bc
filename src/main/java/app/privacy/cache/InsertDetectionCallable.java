/*
 * Writes one HiddenStorageDetectionEntity through the DAO's insert adapter inside a transaction,
 * as the coroutine work behind PrivacyDetectionDaoImpl.insertOrReplace.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import privacy.cache.HiddenStorageDetectionEntity;
import kotlin.Unit;

public final class InsertDetectionCallable implements Callable<Unit> {
  public final PrivacyDetectionDaoImpl dao;

  public final HiddenStorageDetectionEntity detection;

  public InsertDetectionCallable(final PrivacyDetectionDaoImpl dao,
      final HiddenStorageDetectionEntity detection) {
    this.dao = dao;
    this.detection = detection;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.database.beginTransaction();
    try {
      dao.insertAdapter.insert(detection);
      // Marking the transaction successful before endTransaction commits the insert. If insert
      // throws, this line is skipped and endTransaction rolls the insert back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
