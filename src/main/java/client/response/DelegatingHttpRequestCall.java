/*
 * Wraps an HttpRequest so that its call property points to a supplied HttpClientCall while
 * attributes, content, context, headers, method and URL still come from origin. Its fields and
 * behaviour match DelegatingHttpRequest, so a change to the forwarding rules in one of them likely
 * needs to be made in the other too.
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

/**
 * Same forwarding as DelegatingHttpRequest, but the reported call is an HttpClientCall; every
 * other property comes from origin.
 */
public final class DelegatingHttpRequestCall implements HttpRequest {
    public final HttpRequest origin;
    public final HttpClientCall call;

    /**
     * The parameters are null-checked before they are stored, so a null argument fails here rather
     * than later inside a forwarded getter.
     */
    public DelegatingHttpRequestCall(@NotNull HttpClientCall call, @NotNull HttpRequest origin) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
        this.call = call;
    }

    public @NotNull Attributes getAttributes() {
        return this.origin.getAttributes();
    }

    public @NotNull OutgoingContent getContent() {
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
     * This is the only getter that does not consult origin.
     */
    public @NotNull HttpClientCall getCall() {
        return this.call;
    }
}
