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
 * Same forwarding as DelegatingHttpRequest, but the reported call is an HttpRequestCall; every
 * other property comes from origin.
 */
public final class DelegatingHttpRequestCall implements HttpRequest {
    public final HttpRequest origin;
    public final HttpRequestCall call;

    public DelegatingHttpRequestCall(@NotNull HttpRequestCall call, @NotNull HttpRequest origin) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.call = call;
    }

    public @NotNull Attributes getAttributes() {
        return this.origin.getAttributes();
    }

    public @NotNull Content getContent() {
        return this.origin.getContent();
    }

    public @NotNull CoroutineContext getCoroutineContext() {
        return this.origin.getCoroutineContext();
    }

    public @NotNull Headers getHeaders() {
        return this.origin.getHeaders();
    }

    public @NotNull HttpMethod getMethod() {
        return this.origin.getMethod();
    }

    public @NotNull Url getUrl() {
        return this.origin.getUrl();
    }

    /**
     * Returns the wrapping call, not origin's call.
     */
    public @NotNull HttpRequestCall getCall() {
        return this.call;
    }
}
