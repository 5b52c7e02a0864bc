/*
 * Receives a call's outcome as either a response or an exception, plus an optional hook that runs
 * before the request.
 */
package app.request;

import app.http.HttpRequest;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface RequestCallback {
    void onFailure(@NotNull RequestCall call, @NotNull Exception exception);

    void onResponse(@NotNull RequestCall call, @NotNull RequestResponse response);

    /**
     * The default only checks that the request is not null and then does nothing.
     */
    default void onPreRequest(@NotNull HttpRequest rawRequest) {
        Intrinsics.checkNotNullParameter(rawRequest, "rawRequest");
    }
}
