/*
 * Holds the suspended state of ProductsRepository.fetchAdId so that coroutine can resume. The
 * label and the latest result are stored here, and resuming re-enters fetchAdId with this object
 * as its continuation.
 */
package ads.recommend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthContinuation extends ContinuationImpl {
    int label;
    Object result;

    final ProductsRepository productsRepository;

    public AuthContinuation(ProductsRepository productsRepository, Continuation<? super AuthContinuation> completion) {
        super((Continuation<Object>) completion);
        this.productsRepository = productsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flags the call as a resumption of the suspended function
        this.label |= 0x80000000;
        // Passing this continuation lets fetchAdId read label and result to pick up its state; the
        // first argument is null on resumption.
        return this.productsRepository.fetchAdId(null, this);
    }
}
