/*
 * An array indexed by RiskLevel ordinal holds DANGER as 1, NORMAL as 2 and LOW as 3, with 0 for
 * any other constant. Each store is guarded, so a constant absent at run time leaves 0 instead of
 * failing static initialization.
 */
package app.guide;

import vallavik.RiskLevel;

// Maps RiskLevel ordinals to switch branch indices.
public abstract class RiskLevelMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RiskLevel.values().length];
        try {
            mapping[RiskLevel.DANGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RiskLevel.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RiskLevel.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
