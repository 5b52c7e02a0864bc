/*
 * Maps AdvertisementPlacementId ordinals to case numbers 1 through 6, so a switch over placements
 * can branch on an int. Ordinals that are not listed keep 0.
 */
package app.ad;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;

public abstract class AdPlacementSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdvertisementPlacementId.values().length];
        // Each store sits in its own try block. If a constant is absent at run time,
        // NoSuchFieldError is thrown and only that entry is skipped, leaving the others intact.
        try {
            mapping[AdvertisementPlacementId.MainActivity.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdvertisementPlacementId.AppLockerActivity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdvertisementPlacementId.PushLandingPage.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdvertisementPlacementId.RewardMainPageCard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdvertisementPlacementId.RewardPopup.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdvertisementPlacementId.ScreenCaptureActivity.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
