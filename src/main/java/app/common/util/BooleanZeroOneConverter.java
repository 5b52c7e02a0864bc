package app.common.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanZeroOneConverter {

    @NotNull
    public static final BooleanZeroOneConverter INSTANCE = new BooleanZeroOneConverter();

    private BooleanZeroOneConverter() {}

    /**
     * Null counts as false, so the result is always 0 or 1, with 1 only for true.
     */
    public static int toZeroOrOneInt(@Nullable Boolean self) {
        final int zeroOrOne = self == null ? 0 : (self ? 1 : 0);
        return zeroOrOne;
    }

    @NotNull
    public static String toZeroOrOneString(@Nullable Boolean self) {
        return String.valueOf(toZeroOrOneInt(self));
    }
}
