package app.request;

import org.jetbrains.annotations.Nullable;

/**
 * The result handed to RequestCallback.onResponse: the response body as the request decoded it.
 */
public final class RequestResponse {
    @Nullable
    public final Object body;

    public RequestResponse(@Nullable Object body) {
        this.body = body;
    }

    @Nullable
    public Object getBody() {
        return body;
    }
}
