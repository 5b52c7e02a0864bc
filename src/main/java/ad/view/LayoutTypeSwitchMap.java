/*
 * When the class loads, fills a table indexed by BannerSizeType ordinal with case numbers starting
 * at 1: FIXED 1, FLUID_WIDTH 2, FLUID_HEIGHT 3, FLUID 4. Any constant not listed stays 0.
 */
package ad.view;

import ads.mediation2.BannerSizeType;

public abstract class LayoutTypeSwitchMap {
    public static final int[] $SwitchMap$sdk$BannerSizeType;

    static {
        int[] iArr = new int[BannerSizeType.values().length];
        iArr[BannerSizeType.FIXED.ordinal()] = 1;
        iArr[BannerSizeType.FLUID_WIDTH.ordinal()] = 2;
        iArr[BannerSizeType.FLUID_HEIGHT.ordinal()] = 3;
        iArr[BannerSizeType.FLUID.ordinal()] = 4;
        $SwitchMap$sdk$BannerSizeType = iArr;
    }
}
