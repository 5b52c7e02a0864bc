/*
 * Keeps the suspended state of the comparer's addList coroutine: label records where to resume,
 * state0, state1 and savedIndex hold locals across suspensions, and result carries the value
 * passed back in.
 */
package app.imagecompare4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddListContinuation extends ContinuationImpl {
    Object result;
    final MediaImageComparer comparer;

    int label;

    Object state0;
    Object state1;
    int savedIndex;

    public AddListContinuation(MediaImageComparer comparer, Continuation<? super AddListContinuation> continuation) {
        super((Continuation) continuation);
        this.comparer = comparer;
    }

    @Override
    public final @Nullable Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so addList reuses this object's saved state instead
        // of starting over.
        label |= Integer.MIN_VALUE;
        return comparer.addList(null, null, 0, null, this);
    }
}
