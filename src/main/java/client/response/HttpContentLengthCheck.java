/*
 * Verifies that the number of body bytes received matches the declared Content-Length, and throws
 * IllegalStateException on a mismatch.
 */
package client.response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.http.HttpMethod;

public abstract class HttpContentLengthCheck {

    public static final void checkContentLength(@Nullable Long responseLength, long actual, @NotNull HttpMethod method) {
        Intrinsics.checkNotNullParameter(method, "method");

        // The check is skipped when no length was declared, when the length is negative, or when
        // the method is HEAD, because a HEAD reply carries no body. For example, an expected 10
        // with an actual 8 throws.
        if (responseLength != null && responseLength >= 0L && !Intrinsics.areEqual(method, HttpMethod.Companion.getHead())) {
            if (responseLength != actual) {
                String message = "Content-Length mismatch: expected " + responseLength + " bytes, but received " + actual + " bytes";
                throw new IllegalStateException(message.toString());
            }
        }
    }

}
