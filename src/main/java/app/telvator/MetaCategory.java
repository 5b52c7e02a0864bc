/*
 * Enumerates three metadata filter categories, ALL, LOCATION and DEVICE, and exposes them as a
 * cached EnumEntries list in declaration order.
 */
package app.telvator;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MetaCategory {
    ALL,
    LOCATION,
    DEVICE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
