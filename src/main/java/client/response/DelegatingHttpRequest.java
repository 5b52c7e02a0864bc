package client.response;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import app.config.Attributes;
import app.http2.Headers;
import app.http2.HttpMethod;
import app.http2.Url;
import kotlin.jvm.internal.Intrinsics;
import app.multipart.Content;

import client.request.HttpRequest;

/**
 * Forwards every request property to origin except getCall, which reports the wrapping call so the
 * request stays tied to it.
 */
public final class DelegatingHttpRequest implements HttpRequest {

    public final HttpRequest origin;
    public final HttpClientCall call;

    /**
     * Throws on null arguments before any field is set.
     */
    public DelegatingHttpRequest(@NotNull HttpClientCall call, @NotNull HttpRequest origin) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.call = call;
    }

    @NotNull public Attributes getAttributes() {
        return origin.getAttributes();
    }

    @NotNull public HttpClientCall getCall() {
        return call;
    }

    @NotNull public Content getContent() {
        return origin.getContent();
    }

    @NotNull public CoroutineContext getCoroutineContext() {
        return origin.getCoroutineContext();
    }

    @NotNull public Headers getHeaders() {
        return origin.getHeaders();
    }

    @NotNull public HttpMethod getMethod() {
        return origin.getMethod();
    }

    @NotNull public Url getUrl() {
        return origin.getUrl();
    }
}
