/*
 * Presents an existing HttpRequest under a different HttpClientCall. CustomHttpClientCall creates
 * it from the original call's request. Every property except the call is read from origin on each
 * access, so it reflects origin's current values rather than a copy taken at construction.
 */
package client.response;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import io.ktor.util.Attributes;
import io.ktor.http.Headers;
import io.ktor.http.HttpMethod;
import io.ktor.http.Url;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.http.content.OutgoingContent;

import io.ktor.client.call.HttpClientCall;
import io.ktor.client.request.HttpRequest;

public final class DelegatingHttpRequest implements HttpRequest {

    public final HttpRequest origin;
    public final HttpClientCall call;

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
        // This returns the call passed in, not origin's call. That is what lets the response side
        // and the request side of a replaced call agree on one owner.
        return call;
    }

    @NotNull public OutgoingContent getContent() {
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
