package app.talvizo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resumable state for replaceAllSelvezaApps; savedFirst and savedSecond keep locals across
 * suspension points.
 */
public final class WhiteAppRepositoryContinuation extends ContinuationImpl {

    Object savedFirst;
    Object savedSecond;
    Object result;
    final SelvezaRepositoryImpl repository;
    int label;

    public WhiteAppRepositoryContinuation(SelvezaRepositoryImpl repository, Continuation<? super WhiteAppRepositoryContinuation> $completion) {
        super((Continuation) $completion);
        this.repository = repository;
    }

    @Override /*ContinuationImpl*/
    @Nullable public final Object invokeSuspend(@NotNull Object $result) {
        result = $result;
        // The top bit marks a resumption so replaceAllSelvezaApps continues from this frame's
        // label.
        label |= 1 << 31;
        return repository.replaceAllSelvezaApps(null, this);
    }
}
