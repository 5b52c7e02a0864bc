/*
 * Builds the same table as ScanTypeSwitchMap, indexed by AdPlacement ordinal: Antivirus maps to 1,
 * ValreLix to 2, and all other placements stay 0. Missing constants are skipped.
 */
package ads.overlay;

import ads.ui.AdPlacement;

public abstract class ScanTypeSwitchMapAlt {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AdPlacement.values().length];
        try {
            mapping[AdPlacement.Antivirus.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[AdPlacement.ValreLix.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
