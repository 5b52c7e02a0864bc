/*
 * Lists three client credential names, each carrying a string key equal to its constant's name.
 */
package app.security;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClientCredentialKey {
    CLIENT_ID("CLIENT_ID"),
    CLIENT_SECRET("CLIENT_SECRET"),
    CLIENT_NAME("CLIENT_NAME");

    /**
     * Built once from values() so getEntries hands out the same entry list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    ClientCredentialKey(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
