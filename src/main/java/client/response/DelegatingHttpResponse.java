/*
 * Wraps an HttpResponse so that status, version and timing come from the original, while the
 * owning call, the headers and the body channel are supplied by the caller. The coroutine context
 * is copied once from origin when the wrapper is built. The body is produced lazily by passing
 * origin to the content function each time the raw content is requested.
 */
package client.response;

import kotlin.coroutines.CoroutineContext;

import io.ktor.utils.io.ByteReadChannel;

import org.jetbrains.annotations.NotNull;

import io.ktor.util.date.GMTDate;
import kotlin.jvm.functions.Function1;
import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.ktor.client.call.HttpClientCall;
import io.ktor.client.statement.HttpResponse;

public final class DelegatingHttpResponse extends HttpResponse {
    public final HttpClientCall call;
    public final Function1 content;
    public final CoroutineContext coroutineContext;
    public final Headers headers;
    public final HttpResponse origin;

    /**
     * This is the default-argument form. When bit 8 of mask is set, origin's own headers replace
     * the headers argument, so the wrapper changes only the body and the call.
     */
    public DelegatingHttpResponse(HttpClientCall httpCall, HttpResponse origin, Function1 block, Headers headers, int mask, DefaultConstructorMarker marker) {
        this(httpCall, origin, block, (mask & 8) != 0 ? origin.getHeaders() : headers);
    }

    public @NotNull HttpClientCall getCall() {
        return this.call;
    }

    public @NotNull CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public @NotNull Headers getHeaders() {
        return this.headers;
    }

    /**
     * The content function runs again on every call with origin as its argument. Whether repeated
     * reads share one channel therefore depends entirely on that function.
     */
    public @NotNull ByteReadChannel getRawContent() {
        return ((ByteReadChannel) this.content.invoke(this.origin));
    }

    public @NotNull GMTDate getRequestTime() {
        return this.origin.getRequestTime();
    }

    public @NotNull GMTDate getResponseTime() {
        return this.origin.getResponseTime();
    }

    public @NotNull HttpStatusCode getStatus() {
        return this.origin.getStatus();
    }

    public @NotNull HttpProtocolVersion getVersion() {
        return this.origin.getVersion();
    }

    public DelegatingHttpResponse(@NotNull HttpClientCall call, @NotNull HttpResponse origin, @NotNull Function1 content, @NotNull Headers headers) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.call = call;
        this.origin = origin;
        this.content = content;
        this.headers = headers;
        // This must run after origin is assigned, because it reads from origin.
        this.coroutineContext = this.origin.getCoroutineContext();
    }
}
