/*
 * Carries a Sender and a coroutine context so that code running in this scope can hand a request
 * to that Sender. getCoroutineContext returns the context as it was given, and proceed forwards
 * the request builder and continuation unchanged.
 */
package client.plugin;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.plugins.Sender;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine scope that sends requests through the given Sender within the given context.
 */
public final class HttpSendScope implements CoroutineScope {
    public final Sender httpSendSender;
    public final CoroutineContext coroutineContext;

    public HttpSendScope(@NotNull Sender httpSendSender, @NotNull CoroutineContext coroutineContext) {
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
    public final Object proceed(@NotNull HttpRequestBuilder requestData, @NotNull Continuation<? super HttpClientCall> continuation) {
        // Follows Kotlin's suspend calling convention: the call result arrives either as the
        // return value or later through the continuation.
        return httpSendSender.execute(requestData, continuation);
    }
}
