/*
 * Holds the suspended state of OAuthTokenUseCase.saveCallbackInfo between resumptions. The saved
 * object fields keep its locals, label records where to continue, and result carries the value
 * delivered on resume.
 */
package oauth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {

    Object savedObject0;

    Object savedObject1;

    Object savedObject2;

    int label;
    Object result;
    final OAuthTokenUseCase outer;

    public SuspendContinuation(final OAuthTokenUseCase outer, Continuation<? super SuspendContinuation> completion) {
        super((Continuation) completion);
        this.outer = outer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit tells saveCallbackInfo that it is being resumed with this object,
        // so it continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.outer.saveCallbackInfo(null, (Continuation)this);
    }
}
