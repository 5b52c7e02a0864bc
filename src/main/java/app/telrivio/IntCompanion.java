/*
 * Holds constants for a 32-bit int (its extreme values and its width in bits and bytes) plus one
 * shared instance.
 */
package app.telrivio;

import org.jetbrains.annotations.NotNull;

public final class IntCompanion {
    public static final int MAX_VALUE = Integer.MAX_VALUE;
    public static final int MIN_VALUE = Integer.MIN_VALUE;
    @NotNull
    public static final IntCompanion INSTANCE = new IntCompanion();
    public static final int SIZE_BITS = 32;
    public static final int SIZE_BYTES = 4;
}
