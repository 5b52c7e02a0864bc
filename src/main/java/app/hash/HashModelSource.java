/*
 * Contract for hash-model and comparison-history storage, written as Kotlin suspend functions seen
 * from Java. Each method takes a Continuation for its result type and returns Object: either the
 * coroutine-suspended marker or the result itself. HashModelRepository implements it by forwarding
 * to a HashDao.
 */
package app.hash;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare3.LastComparison;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface HashModelSource {
    @Nullable
    public Object deleteHashModel(long id, @NotNull Continuation<? super Integer> $completion);

    @Nullable
    public Object deleteHashModelsByIds(@NotNull List<Long> ids, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    public Object getHashModelById(long id, @NotNull Continuation<? super HashImageComparisonEntity> $completion);

    @Nullable
    public Object insertHashModels(@NotNull List<HashImageComparisonEntity> historyList, @NotNull Continuation<? super long[]> $completion);

    @Nullable
    public Object insertResultHistory(@NotNull LastComparison result, @NotNull Continuation<? super Unit> $completion);

    public Object selectAllHashModels(@NotNull Continuation<? super List<HashImageComparisonEntity>> $completion);

    @Nullable
    public Object selectLastResultHistory(@NotNull Continuation<? super LastComparison> $completion);
}
