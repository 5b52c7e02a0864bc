/*
 * Continuation for ValreLixViewModel.getExcludedPackageNames. When it resumes, invokeSuspend
 * stores the incoming result, sets the sign bit of label, and calls that method again with this
 * same continuation.
 */
package jalsalix;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ValreLixViewModel viewModel;

    public StateContinuation(ValreLixViewModel valreLixViewModel, Continuation<? super StateContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = valreLixViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getExcludedPackageNames(this);
    }
}
