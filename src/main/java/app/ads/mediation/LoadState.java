/*
 * Names the states PlacementLoader records and reports to its AdStateListener; getEntries gives
 * the constants in declaration order.
 */
package app.ads.mediation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LoadState {
    NONE,
    Premium,
    InitialFinish,
    Loading,
    LoadSuccess,
    LoadFail,
    ShowSuccess,
    Impression,
    ShowFail,
    Close,
    Click;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
