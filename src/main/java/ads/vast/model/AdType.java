/*
 * Closed set of ad types with case-insensitive name lookup; the static parse delegates to the
 * shared Companion parser, which returns null when no constant name matches.
 */
package ads.vast.model;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum AdType {
    VIDEO,
    AUDIO,
    HYBRID;

    public static final AdTypeParser Companion = new AdTypeParser();

    /**
     * Builds a fresh array on each call, so a caller changing it does not affect other callers.
     */
    public static @NotNull AdType[] all() {
        return new AdType[]{VIDEO, AUDIO, HYBRID};
    }

    public static @Nullable AdType parse(@org.jetbrains.annotations.Nullable String name) {
        return Companion.parse(name);
    }

    public static final class AdTypeParser {
        public final @Nullable AdType parse(@Nullable String value) {
            for (AdType type : AdType.values()) {
                // Kotlin's ignore-case equals matches "video" or "Video" to VIDEO; a null value
                // matches no name, so null input falls through to null.
                if (StringsKt.equals(type.name(), value, true)) {
                    return type;
                }
            }
            return null;
        }
    }
}
