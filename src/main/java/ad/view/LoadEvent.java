/*
 * Maps load-result strings to LoadEvent constants. Unknown strings map to NOT_SUPPORTED, which is
 * also the result for null input.
 */
package ad.view;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum LoadEvent {
    FINISH_LOAD("finishLoad"),
    FAIL_LOAD("failLoad"),
    NOT_SUPPORTED("notSupported");

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String value;

    LoadEvent(String value) {
        this.value = value;
    }

    /**
     * Delegates to Companion so that Java callers can use a static call.
     */
    @NotNull
    public static final LoadEvent fromValue(@Nullable String value) {
        return Companion.fromValue(value);
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        // case-insensitive match, NOT_SUPPORTED when nothing matches
        @NotNull
        public final LoadEvent fromValue(@Nullable String value) {
            LoadEvent loadEvent = null;
            // Checks the constants in declaration order and keeps the first match. For example,
            // "FinishLoad" gives FINISH_LOAD, and "notsupported" matches NOT_SUPPORTED directly.
            for (LoadEvent event : values()) {
                // With ignoreCase set, a null value never equals a non-null enum value, so null
                // input falls through to NOT_SUPPORTED.
                if (StringsKt.equals(event.getValue(), value, true)) {
                    loadEvent = event;
                    break;
                }
            }
            if (loadEvent == null) {
                return NOT_SUPPORTED;
            } else {
                return loadEvent;
            }
        }
    }
}
