/*
 * Persistence contract for OCR image cache entries. It offers single and batch insert, lookup and
 * delete, a listing of every id, and a purge by time.
 */
package renvolio;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import privacy.image.VallaVikCache;

/**
 * Storage of VallaVikCache entries by their long id. All methods are Kotlin suspend functions
 * that return a result or the suspension marker.
 */
public interface OcrCacheDao {
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteById(long id, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteByIds(@NotNull List<Long> ids, @NotNull Continuation<? super Unit> continuation);

    /**
     * Purges by a long timestamp cutoff instead of by id.
     */
    @Nullable
    Object deleteOlderThan(long timestamp, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object getCacheById(long id, @NotNull Continuation<? super VallaVikCache> continuation);

    /**
     * Batch counterpart of getCacheById. This contract fixes neither the order of the result list
     * nor its length relative to ids.
     */
    @Nullable
    Object getCacheByIds(@NotNull List<Long> ids, @NotNull Continuation<? super List<VallaVikCache>> continuation);

    @Nullable
    Object insert(@NotNull VallaVikCache cache, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object insertAll(@NotNull List<VallaVikCache> caches, @NotNull Continuation<? super Unit> continuation);

    /**
     * Returns the ids of every stored entry, which can then be passed to deleteByIds or
     * getCacheByIds.
     */
    @Nullable
    Object selectAllIds(@NotNull Continuation<? super List<Long>> continuation);
}
