package app.analytics2;

import app.feature.FeatureType;

// Maps FeatureType ordinals to switch case labels; missing constants are skipped.
public abstract class FeatureTypeSwitchMap {
    /**
     * Sized to the enum. Unmapped constants keep 0, which matches no label because labels start at
     * 1.
     */
    public static final int[] SWITCH_MAP = new int[FeatureType.values().length];

    static {
        try {
            SWITCH_MAP[FeatureType.AntiVirus.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[FeatureType.Battery.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[FeatureType.File.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[FeatureType.Memory.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[FeatureType.Messenger.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
