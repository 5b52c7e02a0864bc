/*
 * Turns a response into an ri0.g_2 built from the outgoing content and the response body, but only
 * for requests that h_2 reports as SSE and not as a reconnection; any other response gives null.
 */
package client.request;

import jj0.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import client.request.g_2;
import client.request.h_2;
import client.request.m;

import app.http2.c0;
import app.http2.g0_2;
import app.http2.o0;

public final class SseContentAdapter implements m {
    @Override
    @Nullable
    public Object adapt(@NotNull g_2 httpRequest, @NotNull o0 status, @NotNull c0 headers, @NotNull s_2 httpResponseBody, @NotNull zi0.c_2 content, @NotNull kotlin.coroutines.CoroutineContext coroutineContext) {
        wi0.g_2 mediaType;
        Intrinsics.checkNotNullParameter(httpRequest, "data");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(httpResponseBody, "responseBody");
        Intrinsics.checkNotNullParameter(content, "outgoingContent");
        Intrinsics.checkNotNullParameter(coroutineContext, "callContext");
        // A missing Content-Type header leaves mediaType null, which can only pass the checks
        // below when the status is getNoContent().
        String str = headers.get(g0_2.INSTANCE.getContentType());
        if (str != null) {
            mediaType = wi0.g_2.Companion.parse(str);
        } else {
            mediaType = null;
        }
        if (!h_2.isSseRequest(httpRequest) || h_2.isSseReconnectionRequest(httpRequest)) {
            return null;
        }
        // Accepts getOK() with the event-stream type, compared after withoutParameters() so that a
        // "; charset=..." suffix does not matter, or getNoContent() with any type. For example,
        // getOK() with "application/json" returns null.
        if ((!Intrinsics.areEqual(status, o0.Companion.getOK()) || !Intrinsics.areEqual(mediaType != null ? mediaType.withoutParameters() : null, wi0.i.INSTANCE.getEventStream())) && !Intrinsics.areEqual(status, o0.Companion.getNoContent())) {
            return null;
        }
        // The cast requires the outgoing content to be an ri0.l; any other type throws
        // ClassCastException.
        return new ri0.g_2((ri0.l) content, httpResponseBody);
    }
}
