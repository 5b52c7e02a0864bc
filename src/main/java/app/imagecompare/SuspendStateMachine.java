/*
 * Carries the paused state of a pulseProgress call on one ImageComparisonTask. When resumed,
 * invokeSuspend records the incoming result, marks label and calls pulseProgress again with this
 * object as its continuation.
 */
package app.imagecompare;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    Object result;
    int label;
    // values kept across suspension points
    Object savedObject0;
    Object savedObject1;
    int savedInt;

    final ImageComparisonTask task;

    public SuspendStateMachine(final ImageComparisonTask task,
                               final kotlin.coroutines.Continuation<? super SuspendStateMachine> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.task = task;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Sets the sign bit and leaves the lower 31 bits of label unchanged. For example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.task.pulseProgress(null, this);
    }
}
