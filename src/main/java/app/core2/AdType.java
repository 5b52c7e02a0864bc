/*
 * Enumerates ad formats and ad-related menu entries. getEntries returns the ordered constants
 * list, built once from values().
 */
package app.core2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum AdType {
    AdsBanner,
    AdsInterstitial,
    AdsReward,
    AdsCoupang,
    AdsEnd,

    MenuInAppPurchase,
    MenuAlyacAdFree,
    MenuBenefit;

    private static final EnumEntries<AdType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AdType> getEntries() {
        return $ENTRIES;
    }
}
