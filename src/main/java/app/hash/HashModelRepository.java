/*
 * Implements HashModelSource by handing every call to a HashDao, in the continuation-passing form
 * that Kotlin suspend functions take from Java. Each method passes its Continuation straight to
 * the DAO and returns the DAO's result, which is either the coroutine-suspended marker or the
 * finished value. The two Unit-returning operations discard whatever value the DAO produced and
 * report Unit.INSTANCE instead. The marker is always passed through unchanged, so the caller's
 * continuation is resumed later.
 */
package app.hash;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import app.imagecompare3.HashImageComparisonEntity;
import app.imagecompare3.LastComparison;
import app.cylator.db.HashDao;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class HashModelRepository implements HashModelSource {
    /**
     * Set once in the constructor; every operation of this class forwards to it.
     */
    public final HashDao dao;

    public HashModelRepository(@NotNull HashDao imageComparisonDao) {
        // Rejects a null DAO at construction, naming the parameter, so later calls cannot fail on
        // a missing DAO.
        Intrinsics.checkNotNullParameter(imageComparisonDao, "imageComparisonDao");
        this.dao = imageComparisonDao;
    }

    @Override
    @Nullable
    public Object deleteHashModel(long id, @NotNull Continuation<? super Integer> $completion) {
        // The DAO's return value goes back unchanged, so the suspension marker and the Integer
        // result reach the caller the same way.
        return this.dao.deleteHasModel(id, $completion);
    }

    @Override
    @Nullable
    public Object deleteHashModelsByIds(@NotNull List<Long> ids, @NotNull Continuation<? super Unit> $completion) {
        Object object = this.dao.deleteIds(ids, $completion);
        // On suspension, the marker must go up so the coroutine machinery resumes the caller
        // later; on immediate completion, the DAO's own value is dropped and Unit is reported.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object getHashModelById(long id, @NotNull Continuation<? super HashImageComparisonEntity> $completion) {
        return this.dao.selectHashModelFromId(id, $completion);
    }

    @Override
    @Nullable
    public Object insertHashModels(@NotNull List<HashImageComparisonEntity> historyList, @NotNull Continuation<? super long[]> $completion) {
        return this.dao.insertHasModels(historyList, $completion);
    }

    @Override
    @Nullable
    public Object insertResultHistory(@NotNull LastComparison result, @NotNull Continuation<? super Unit> $completion) {
        Object object = this.dao.insertResultHistory(result, $completion);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    @Nullable
    public Object selectAllHashModels(@NotNull Continuation<? super List<HashImageComparisonEntity>> $completion) {
        return this.dao.selectAllHashModels($completion);
    }

    @Override
    @Nullable
    public Object selectLastResultHistory(@NotNull Continuation<? super LastComparison> $completion) {
        return this.dao.selectResultHistory($completion);
    }
}
