/*
 * Suspension frame for SelvezaHistoryFragment.refreshWhiteApp. L$0 and L$1 keep values across a
 * suspension, and label records where to resume. On resume, invokeSuspend stores the result, sets
 * the sign bit of label and calls refreshWhiteApp again with this frame.
 */
package selveza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RefreshWhiteAppContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final SelvezaHistoryFragment this$0;

    public RefreshWhiteAppContinuation(SelvezaHistoryFragment fragment, Continuation<? super RefreshWhiteAppContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object it) {
        this.result = it;
        // The sign bit marks the frame as resumed, separate from the resume point held in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshWhiteApp(this);
    }
}
