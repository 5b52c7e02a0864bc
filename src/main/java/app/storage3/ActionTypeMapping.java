package app.storage3;

import app.folders.ProcessType;

public abstract class ActionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps ProcessType ordinals to switch case indexes.
    static {
        int[] mapping = new int[ProcessType.values().length];
        // Unlisted constants stay 0. A constant missing at runtime is skipped instead of failing
        // class initialization.
        try {
            mapping[ProcessType.DownloadImage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.Screenshot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
