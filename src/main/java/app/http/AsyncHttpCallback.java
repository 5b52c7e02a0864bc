package app.http;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the outcome of a request sent with enqueue: the response, or the failure.
 */
public interface AsyncHttpCallback {
    void onResponse(@NotNull HttpRequest request, @NotNull HttpResponse response);

    void onFailure(@NotNull HttpRequest request, @NotNull Exception exception);
}
