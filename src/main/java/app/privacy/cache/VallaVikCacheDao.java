/*
 * Declares Room operations on the VallaVikCache table, keyed by a long id: single and batch
 * lookup, listing every id, and single and batch insert. It also declares deletes by id, by id
 * list, of all rows, or by checkedAt age. Every method is a suspend function, which Java sees as a
 * Continuation parameter plus an Object return.
 */
package app.privacy.cache;

import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import privacy.cache.ImageCacheEntity;
import kotlin.Unit;

public interface VallaVikCacheDao {
    @Query("SELECT * FROM VallaVikCache WHERE id = :id LIMIT 1")
    @Nullable
    Object getCacheById(long id, @NotNull Continuation<? super ImageCacheEntity> continuation);

    @Query("SELECT * FROM VallaVikCache WHERE id IN (:ids)")
    Object getCacheByIds(@NotNull List<Long> ids, @NotNull Continuation<? super List<ImageCacheEntity>> continuation);

    @Query("SELECT id FROM VallaVikCache")
    Object selectAllIds(@NotNull Continuation<? super List<Long>> continuation);

    /**
     * onConflict 1 is Room's REPLACE strategy, so an entity that conflicts with a stored row
     * overwrites it; insertAll applies the same rule to each element.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull ImageCacheEntity imageCacheEntity, @NotNull Continuation<? super Unit> continuation);

    @Insert(onConflict = 1)
    @Nullable
    Object insertAll(@NotNull List<ImageCacheEntity> list, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM VallaVikCache WHERE id = :id")
    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM VallaVikCache WHERE id IN (:ids)")
    @Nullable
    Object deleteByIds(@NotNull List<Long> ids, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM VallaVikCache")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    /**
     * Removes rows whose checkedAt is strictly below timestamp; a row checked exactly at timestamp
     * is kept.
     */
    @Query("DELETE FROM VallaVikCache WHERE checkedAt < :timestamp")
    @Nullable
    Object deleteOlderThan(long timestamp, @NotNull Continuation<? super Unit> continuation);
}
