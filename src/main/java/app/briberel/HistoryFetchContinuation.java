/*
 * Carries the suspended state of KeywordHistoryViewModel.appendNewHistories between suspension
 * points. On resumption it re-enters that function, passing itself as the continuation, so the
 * function can pick up where it stopped.
 */
package app.briberel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryFetchContinuation extends ContinuationImpl {
    Object savedLocal;
    /**
     * label records the suspension point to resume at and carries the resume flag; result holds
     * the value or failure handed in on resumption.
     */
    int label;
    Object result;
    final KeywordHistoryViewModel viewModel;

    public HistoryFetchContinuation(KeywordHistoryViewModel keywordHistoryViewModel, Continuation<? super HistoryFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = keywordHistoryViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.label |= 0x80000000;
        return KeywordHistoryViewModel.appendNewHistories(this.viewModel, null, this);
    }
}
