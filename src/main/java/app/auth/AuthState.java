/*
 * Lists the five authorization states and exposes them as a Kotlin EnumEntries list, built once
 * from values().
 */
package app.auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AuthState {
    NEED_INIT,
    OAUTH_DATA_INITIALIZING,
    NEED_LOGIN,
    NEED_REFRESH_TOKEN,
    OK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
