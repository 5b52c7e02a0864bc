/*
 * Exposes every FragmentInventory constant, in declaration order, as a Kotlin EnumEntries list.
 */
package app.pages.migration;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ui.page.FragmentInventory;

public abstract class StorageInfoPageEntries {
    public static final EnumEntries<FragmentInventory> entries$0 = EnumEntriesKt.enumEntries(FragmentInventory.values());
}
