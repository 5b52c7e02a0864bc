/*
 * Switch table for FragmentInventory, indexed by ordinal(). ShowStorageInfoPrimaryPage maps to 1
 * and every other constant maps to 0.
 */
package app.pages.migration;

import ui.page.FragmentInventory;

public abstract class StorageInfoPageWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values().length, so any constant's ordinal is a valid index.
        int[] mapping = new int[FragmentInventory.values().length];
        try {
            mapping[FragmentInventory.ShowStorageInfoPrimaryPage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime; it stays unmapped
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
