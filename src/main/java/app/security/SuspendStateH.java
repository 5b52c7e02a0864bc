/*
 * Holds the Kotlin continuation state for BulkProgress.execute, with four object slots, a label
 * and the last result. When resumed, invokeSuspend stores the result, flags the label and calls
 * execute again with this object.
 */
package app.security;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendStateH extends hl0.d_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final BulkProgress this$0;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because execute is expected to take its real inputs from
        // this continuation's fields when resuming.
        return this.this$0.execute(null, null, this);
    }

    public SuspendStateH(BulkProgress bulkProgress, kotlin.coroutines.Continuation<? super SuspendStateH> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = bulkProgress;
    }
}
