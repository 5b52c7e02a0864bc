/*
 * Writes one image cache entity through the DAO's shared insertion adapter within a transaction
 * and returns Unit for the awaiting coroutine.
 */
package app.privacy.cache;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import privacy.cache.ImageCacheEntity;
import kotlin.Unit;

public final class InsertCallable implements Callable<Unit> {
  public final VallaVikCacheDaoImpl dao;

  public final ImageCacheEntity entity;

  public InsertCallable(VallaVikCacheDaoImpl dao, ImageCacheEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  @NonNull
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfImageCacheEntity.insert(entity);
      // Reached only if the insert did not throw; otherwise endTransaction rolls the write back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
