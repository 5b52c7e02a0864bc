/*
 * Immutable holder for one catalog row: a list of display names plus two Android string resource
 * ids, one for the full description and one for the short description. The getters return the
 * stored values unchanged.
 */
package app.fishing4;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DraleNoEntry {
    /**
     * The constructor rejects a null list but does not check its contents or length.
     */
    public final List<String> names;
    public final int descriptionRes;
    public final int descriptionShortRes;

    public DraleNoEntry(@NotNull List<String> names, int descriptionRes, int descriptionShortRes) {
        Intrinsics.checkNotNullParameter(names, "names");
        this.names = names;
        this.descriptionRes = descriptionRes;
        this.descriptionShortRes = descriptionShortRes;
    }

    @NotNull
    public final List<String> getNames() { return names; }

    public final int getDescription() { return descriptionRes; }

    public final int getDescriptionShort() { return descriptionShortRes; }
}
