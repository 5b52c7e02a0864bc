/*
 * Base of the outcome types: Success carries non-null data, Error carries a non-null exception,
 * and Empty and Loading are field-less singletons. Every subclass passes a null marker to the base
 * constructor, which ignores it.
 */
package result;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result {

    // region INNER CLASSES

    public static final class Success extends Result {

        // region CONSTRUCTOR

        public Success(@NotNull Object data) {
            super(null);
            // Null data is rejected after the super call, so a constructed Success always holds a
            // value.
            Intrinsics.checkNotNullParameter(
                    data,
                    "data"
            );
            this.data = data;
        }

        // endregion

        // region PROPERTIES

        public final Object data;
        @NotNull
        public final Object getData() {
            return this.data;
        }

        // endregion
    }

    public static final class Error extends Result {

        // region CONSTRUCTOR

        public Error(@NotNull Exception error) {
            super(null);
            // A null exception throws here too, so a constructed Error always has a cause to
            // report.
            Intrinsics.checkNotNullParameter(
                    error,
                    "error"
            );
            this.error = error;
        }

        // endregion

        // region PROPERTIES

        public final Exception error;
        @NotNull
        public final Exception getError() {
            return this.error;
        }

        // endregion
    }

    /**
     * The marker argument is ignored; every subclass shown passes null.
     */
    public Result(DefaultConstructorMarker marker) {
    }

    // endregion
}
