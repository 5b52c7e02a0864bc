/*
 * Enumerates the possible outcomes of an add request and exposes them as a cached entries list.
 */
package app.briberel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddResult {
    Added,
    Updated,
    Duplicated,
    EmptyKeyword,
    TooShort,
    NoCheckTarget,
    LimitExceeded,
    Failed;

    @NotNull
    public static final EnumEntries getEntries() {
        return ENTRIES;
    }

    @NotNull
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * True only for Added and Updated; Duplicated, the validation results, LimitExceeded and
     * Failed all count as failure.
     */
    public final boolean isSuccess() {
        return this == Added || this == Updated;
    }
}
