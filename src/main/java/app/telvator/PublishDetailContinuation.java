/*
 * Continuation object for DetailViewModel.publishDetail. L$0 and L$1 hold saved locals, label
 * holds the resume point, and result holds the value it resumes with.
 */
package app.telvator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishDetailContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DetailViewModel viewModel;

    public PublishDetailContinuation(DetailViewModel detailViewModel, Continuation<? super PublishDetailContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = detailViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // On resume, stores the result, sets label's top bit, and re-enters publishDetail with a
        // null argument and this continuation.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.publishDetail(null, this);
    }
}
