/*
 * Declares the Room data access contract for stored image hashes and the last comparison result.
 * Each method is a Kotlin suspend function as seen from Java: it takes a Continuation and returns
 * either the result or a suspension marker. HashDaoImpl implements every method.
 */
package app.cylator.db;

import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare3.LastComparison;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface HashDao {
    /**
     * The result is the number of rows deleted, 0 when the id is absent.
     */
    @Query("DELETE FROM HashImageComparisonEntity WHERE id = :id")
    @Nullable
    Object deleteHasModel(long j, @NotNull Continuation<? super Integer> continuation);

    @Transaction
    @Nullable
    Object deleteIds(@NotNull List<Long> list, @NotNull Continuation<? super Unit> continuation);

    /**
     * onConflict 1 matches the INSERT OR REPLACE used by EntityInserter, so an existing id is
     * overwritten.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertHasModels(@NotNull List<HashImageComparisonEntity> list, @NotNull Continuation<? super long[]> continuation);

    @Insert(onConflict = 1)
    @Nullable
    Object insertResultHistory(@NotNull LastComparison lastComparison, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM HashImageComparisonEntity")
    @Nullable
    Object selectAllHashModels(@NotNull Continuation<? super List<HashImageComparisonEntity>> continuation);

    @Query("SELECT * FROM HashImageComparisonEntity WHERE id = :id LIMIT 1")
    @Nullable
    Object selectHashModelFromId(long j, @NotNull Continuation<? super HashImageComparisonEntity> continuation);

    /**
     * History is kept as a single row at id 1. Null comes back when no such row exists.
     */
    @Query("SELECT * FROM LastComparison WHERE id = 1 LIMIT 1")
    @Nullable
    Object selectResultHistory(@NotNull Continuation<? super LastComparison> continuation);
}
