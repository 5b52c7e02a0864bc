/*
 * Maps web event strings such as "touchStarted" to WebEvent constants. Any string without a match,
 * and null, yields NOT_SUPPORTED.
 */
package ad.view;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum WebEvent {

    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),
    NOT_SUPPORTED("notSupported");

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String value;

    WebEvent(String value) {
        this.value = value;
    }

    /**
     * Static entry point that delegates to Companion.fromValue.
     */
    @NotNull
    public static  WebEvent fromValue(@Nullable String value) {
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
        public final WebEvent fromValue(@Nullable String value) {
            WebEvent webEvent = null;
            // Takes the first constant in declaration order whose value matches apart from case.
            // For example, "TOUCHENDED" gives TOUCH_ENDED.
            for (WebEvent event : values()) {
                // Null input never equals a non-null value, so it falls through to NOT_SUPPORTED.
                if (StringsKt.equals(event.getValue(), value, true)) {
                    webEvent = event;
                    break;
                }
            }
            if (webEvent == null) {
                return NOT_SUPPORTED;
            } else {
                return webEvent;
            }
        }
    }

}
