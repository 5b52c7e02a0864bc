/*
 * Keeps the suspended state of MediaStoreImagesKt.deleteStaleHashModels: label records where to
 * resume, and state0 and state1 hold its locals between suspensions.
 */
package app.imagecompare4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadContinuation extends ContinuationImpl {
    Object result;
    int label;

    Object state0;
    Object state1;

    public LoadContinuation(Continuation<? super LoadContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks a resume, so the call with null arguments picks up saved state rather
        // than reading them.
        label |= Integer.MIN_VALUE;
        return MediaStoreImagesKt.deleteStaleHashModels(null, null, this);
    }
}
