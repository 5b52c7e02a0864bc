/*
 * Holds the Kotlin continuation state for BulkProgress.executeBatch, with three int slots, two
 * object slots, a label and the last result. When resumed, invokeSuspend records the result, flags
 * the label and calls executeBatch again with this object.
 */
package app.security;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendStateI extends hl0.d_2 {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final BulkProgress this$0;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed because executeBatch is expected to take its inputs from
        // this object when resuming.
        return this.this$0.executeBatch(null, null, this);
    }

    public SuspendStateI(BulkProgress bulkProgress, kotlin.coroutines.Continuation<? super SuspendStateI> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = bulkProgress;
    }
}
