/*
 * Coroutine continuation for AntiVirusTaskPreparer.waitUntilNotRunning; it holds that call's
 * resume state in label, result and L$0.
 */
package antivirus.scan2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReserveScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final AntiVirusTaskPreparer this$0;

    public ReserveScanContinuation(AntiVirusTaskPreparer preparer, kotlin.coroutines.Continuation<? super ReserveScanContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = preparer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters waitUntilNotRunning with this object, so the resumed call continues from the
        // step recorded in label and uses the stored result.
        return this.this$0.waitUntilNotRunning(null, null, this);
    }
}
