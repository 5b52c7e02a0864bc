/*
 * Inserts a list of image cache entities through the DAO's shared insertion adapter in one
 * transaction, so a failure part way through leaves none of them written.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import privacy.cache.ImageCacheEntity;
import kotlin.Unit;

public final class InsertAllCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public final List<ImageCacheEntity> entities;

  public InsertAllCallable(VallaVikCacheDaoImpl dao, List<ImageCacheEntity> entities) {
    this.dao = dao;
    this.entities = entities;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      // Rollback on failure depends on setTransactionSuccessful coming only after this call
      // returns.
      dao.__insertionAdapterOfImageCacheEntity.insert(entities);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
