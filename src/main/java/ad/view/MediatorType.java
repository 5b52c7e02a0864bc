/*
 * Maps mediator-type strings such as "mraid" or "glad" to MediatorType constants. Any string
 * without a match yields NOT_SUPPORTED.
 */
package ad.view;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum MediatorType {
    MRAID("mraid"),
    GFP_TAG("gfptag"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    DATA_URL("data"),
    NOT_SUPPORTED("");

    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String value;

    MediatorType(String value) {
        this.value = value;
    }

    /**
     * Static entry point that delegates to Companion.fromValue.
     */
    @NotNull
    public static final MediatorType fromValue(@Nullable String value) {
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
        public final MediatorType fromValue(@Nullable String value) {
            MediatorType mediatorType = null;
            // The whole string must match apart from case, so "gladAdMute" gives GLAD_AD_MUTE
            // rather than GLAD_MEDIATOR, and "MRAID" gives MRAID.
            for (MediatorType type : values()) {
                // Null never equals a non-null value here, so null input reaches the NOT_SUPPORTED
                // fallback.
                if (StringsKt.equals(type.getValue(), value, true)) {
                    mediatorType = type;
                    break;
                }
            }
            if (mediatorType == null) {
                return NOT_SUPPORTED;
            } else {
                return mediatorType;
            }
        }
    }
}
