/*
 * Maps RewardedAdState ordinals to case numbers; only Close maps to 1, and every other state stays
 * 0.
 */
package vallavik;

import ads.reward.RewardedAdManager;

public abstract class StateSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[RewardedAdManager.RewardedAdState.values().length];
        try {
            iArr[RewardedAdManager.RewardedAdState.Close.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
