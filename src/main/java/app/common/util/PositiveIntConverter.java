/*
 * Turns a nullable Integer into a boolean: true only for values above zero, so null, zero and
 * negatives give false.
 */
package app.common.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PositiveIntConverter {

    @NotNull
    public static final PositiveIntConverter INSTANCE = new PositiveIntConverter();

    private PositiveIntConverter() {}

    public static boolean toTrueOrFalseBoolean(@Nullable Integer self) {
        final boolean trueOrFalse = self != null && self > 0;
        return trueOrFalse;
    }
}
