package client.plugin;

import client.core.HttpSendSender;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine scope that sends requests through the given HttpSendSender within the given context.
 */
public final class HttpSendScope implements CoroutineScope {
    public final HttpSendSender httpSendSender;
    public final CoroutineContext coroutineContext;

    public HttpSendScope(@NotNull HttpSendSender httpSendSender, @NotNull CoroutineContext coroutineContext) {
        super();
        Intrinsics.checkNotNullParameter(httpSendSender, "httpSendSender");
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.httpSendSender = httpSendSender;
        this.coroutineContext = coroutineContext;
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Nullable
    public final Object proceed(@NotNull si0.f_2 requestData, @NotNull Continuation<? super ki0.e_2> continuation) {
        // Follows the suspend calling convention. The result may be the coroutine-suspended marker
        // instead of a value.
        return httpSendSender.execute(requestData, continuation);
    }
}
