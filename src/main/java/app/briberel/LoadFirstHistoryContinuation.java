/*
 * Holds the suspended state of the view model's loadFirstHistoryPage coroutine between
 * resumptions.
 */
package app.briberel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFirstHistoryContinuation extends ContinuationImpl {
    final HistoryViewModel viewModel;

    Object result;
    Object spilled;

    int label;

    public LoadFirstHistoryContinuation(HistoryViewModel viewModel, Continuation<? super LoadFirstHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit of label tells loadFirstHistoryPage that it is being resumed with
        // this existing frame, not called fresh.
        this.label |= 0x80000000;
        // The first argument is null on resume. The function restores its state from this
        // continuation's fields.
        return this.viewModel.loadFirstHistoryPage(null, this);
    }
}
