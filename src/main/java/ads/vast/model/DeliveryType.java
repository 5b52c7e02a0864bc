/*
 * Closed set of delivery types with case-insensitive name lookup through the shared Companion
 * parser, which returns null for unknown or null input.
 */
package ads.vast.model;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DeliveryType {
    PROGRESSIVE,
    STREAMING;

    public static final DeliveryTypeParser Companion = new DeliveryTypeParser();

    /**
     * Returns a new array on each call.
     */
    public static @NotNull DeliveryType[] all() {
        return new DeliveryType[]{PROGRESSIVE, STREAMING};
    }

    public static @Nullable DeliveryType parse(@org.jetbrains.annotations.Nullable String name) {
        return Companion.parse(name);
    }

    public static final class DeliveryTypeParser {
        public final @Nullable DeliveryType parse(@Nullable String value) {
            for (DeliveryType type : DeliveryType.values()) {
                // Compares against the constant name, so "progressive" and "Progressive" both give
                // PROGRESSIVE, while "stream" matches nothing and gives null.
                if (StringsKt.equals(type.name(), value, true)) {
                    return type;
                }
            }
            return null;
        }
    }
}
