/*
 * Gives each StorageCategory ordinal a switch case number: DownloadImage becomes 1, Screenshot
 * becomes 2, and every other ordinal stays 0, the default branch.
 */
package app.storage3;

import app.storage4.StorageCategory;

public abstract class ActionTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps StorageCategory ordinals to switch case indexes.
    static {
        int[] mapping = new int[StorageCategory.values().length];
        // Each assignment catches NoSuchFieldError, so a constant missing at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[StorageCategory.DownloadImage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StorageCategory.Screenshot.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
