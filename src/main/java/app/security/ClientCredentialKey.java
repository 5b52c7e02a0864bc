package app.security;

import enumentries.a_2;
import enumentries.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant's key equals its own name, e.g. CLIENT_ID carries "CLIENT_ID".
 */
public enum ClientCredentialKey {
    CLIENT_ID("CLIENT_ID"),
    CLIENT_SECRET("CLIENT_SECRET"),
    CLIENT_NAME("CLIENT_NAME");

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
    @NotNull
    private final String key;

    ClientCredentialKey(String key) {
        this.key = key;
    }

    @NotNull
    public static a_2 getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
