/*
 * Builds a replacement HttpClientCall that keeps the original call's request and response data but
 * swaps in a new body source and header set. The constructor wraps the original request and
 * response in delegating objects that report this call as their owner, so code that walks from
 * request or response back to the call reaches the replacement.
 */
package client.response;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;
import kotlin.jvm.functions.Function1;
import io.ktor.http.Headers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CustomHttpClientCall extends HttpClientCall {

    /**
     * This is the default-argument form. When bit 8 of mask is set, the headers argument is
     * ignored and the original response's headers are used. For example, mask 8 keeps the server's
     * headers unchanged.
     */
    public CustomHttpClientCall(HttpClient client, HttpClientCall originCall, Function1 responseContent, Headers responseHeaders, int mask, DefaultConstructorMarker marker) {
        this(client, originCall, responseContent, (mask & 8) != 0 ? originCall.getResponse().getHeaders() : responseHeaders);
    }

    public CustomHttpClientCall(@NotNull HttpClient client, @NotNull HttpClientCall originCall, @NotNull Function1 responseContent, @NotNull Headers responseHeaders) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(originCall, "originCall");
        Intrinsics.checkNotNullParameter(responseContent, "responseContent");
        Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
        // The wrapper is built after super(client) so that this call exists to be passed as the
        // owner.
        DelegatingHttpRequest value = new DelegatingHttpRequest(this, originCall.getRequest());
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.request = value;
        // The response wrapper reads its body through responseContent and reports responseHeaders
        // instead of the original headers.
        DelegatingHttpResponse value2 = new DelegatingHttpResponse(this, originCall.getResponse(), responseContent, responseHeaders);
        Intrinsics.checkNotNullParameter(value2, "<set-?>");
        this.response = value2;
    }
}
