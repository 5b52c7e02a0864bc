/*
 * Models the outcome of a network call as one of two subclasses. Success carries the parsed data,
 * and Error carries an optional retrofit Response, the Throwable and a message. Callers branch on
 * the subclass to read either the data or the failure details.
 */
package app.home;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.Response;

public abstract class ApiResult<T> {

    /**
     * Ignores its argument, since both subclasses pass null.
     */
    public ApiResult(DefaultConstructorMarker marker) {}

    public static final class Success<T> extends ApiResult<T> {
        public final T data;
        public Success(T data) {
            super(null);
            this.data = data;
        }

        public final T getData() {
            return data;
        }
    }

    public static final class Error extends ApiResult<Object> {
        public final Response<?> response;
        public final Throwable error;
        public final String message;


        @NotNull
        public final Throwable getE() {
            return this.error;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        @Nullable
        public final Response<?> getResponse() {
            return this.response;
        }

        /**
         * Only response may be null, while error and message are marked non-null; the masked
         * constructor below fills message from error when it is omitted.
         */
        public Error(@Nullable Response<?> response, @NotNull Throwable error, @NotNull String message) {
            super(null);
            this.response = response;
            this.error = error;
            this.message = message;
        }

        // Falls back to the error's localized message when bit 4 of the mask marks the message as omitted.
        public Error(Response<?> response, Throwable error, String message, int mask, DefaultConstructorMarker marker) {
            this(response, error, (mask & 4) != 0 ? error.getLocalizedMessage() : message);
        }
    }
}
