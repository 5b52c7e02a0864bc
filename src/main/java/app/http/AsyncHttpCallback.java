package app.http;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the outcome of a request sent with enqueue: the response, or the failure.
 */
public interface AsyncHttpCallback {
    void onResponse(@NotNull Request2 request, @NotNull HttpResponse response);

    void onFailure(@NotNull Request2 request, @NotNull Exception exception);
}
