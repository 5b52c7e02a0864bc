/*
 * Names the six ad kinds a view holder can report; Native is returned by three different holders.
 */
package advertisement.viewholder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdType {
    Banner,
    Native,
    Display,
    BizBoard,
    Mediation,
    Mrec;

    /**
     * Returns an {@link EnumEntries} over all the enum constants.
     */
    @NotNull
    public static EnumEntries<AdType> getEntries() {
        return ENTRIES;
    }

    /**
     * Built once from values() when the class initializes, after all six constants exist, so each
     * getEntries call returns this same object.
     */
    private static final EnumEntries<AdType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
