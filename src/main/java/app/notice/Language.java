/*
 * Two language constants, KO and EN; getEntries returns an EnumEntries view built once from
 * values() when the class loads.
 */
package app.notice;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Language {
    KO, EN;

    private static final EnumEntries<Language> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Language> getEntries() {
        return $ENTRIES;
    }
}
