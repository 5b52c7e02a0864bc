/*
 * Maps quick-menu action types to title and summary string resources and serves them through the
 * IconProvider interface. The untyped get casts its item to ItemProvider and forwards to the typed
 * get. The typed get looks the item up in a fixed map built once per instance and returns the
 * matching QuickMenuLabel. A key is found only when the item equals one of the ActionType keys;
 * otherwise the result is null.
 */
package app.ongoing.shortcut;

import kotlin.collections.MapsKt;

import android.content.Context;

import app.actions.ItemProvider;

import com.dorvira.alyac.R;

import intents.ActionType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.IconProvider;
import app.cleaner.item.DisplayItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

public final class QuickMenuItemRegistry implements IconProvider {

    /**
     * Eleven entries, each pairing an action type with a title and a summary resource; mapOf keeps
     * this insertion order when iterated. An action with no entry here gets null from get, so
     * adding a quick-menu action needs a line here.
     */
    public final Map items = MapsKt.mapOf(
            TuplesKt.to(ActionType.ShowAntiVirusScanProgressPage, new QuickMenuLabel(R.string.settings_quick_menu_antivirus_title, R.string.settings_quick_menu_antivirus_sub_title)),
            TuplesKt.to(ActionType.ShowFileCleaningProgressPage, new QuickMenuLabel(R.string.settings_quick_menu_quick_clean_title, R.string.settings_quick_menu_quick_clean_sub_title)),
            TuplesKt.to(ActionType.ShowStorageInfoPage, new QuickMenuLabel(R.string.settings_quick_menu_storage_info_title, R.string.settings_quick_menu_storage_info_sub_title)),
            TuplesKt.to(ActionType.CaptureScreenshot, new QuickMenuLabel(R.string.settings_quick_menu_capture_title, R.string.settings_quick_menu_capture_sub_title)),
            TuplesKt.to(ActionType.ToggleFlashLight, new QuickMenuLabel(R.string.settings_quick_menu_flash_light_title, R.string.settings_quick_menu_flash_light_sub_title)),
            TuplesKt.to(ActionType.ShowImageComparisonContainerPage, new QuickMenuLabel(R.string.settings_quick_menu_image_comparison_title, R.string.settings_quick_menu_image_comparison_sub_title)),
            TuplesKt.to(ActionType.ShowWifiPage, new QuickMenuLabel(R.string.settings_quick_menu_wifi_title, R.string.settings_quick_menu_wifi_sub_title)),
            TuplesKt.to(ActionType.ShowQuaneViaPage, new QuickMenuLabel(R.string.settings_quick_menu_push_story_title, R.string.settings_quick_menu_push_story_sub_title)),
            TuplesKt.to(ActionType.ShowAppManagementListPage, new QuickMenuLabel(R.string.settings_quick_menu_app_management_title, R.string.settings_quick_menu_app_management_sub_title)),
            TuplesKt.to(ActionType.ShowDraleNoProgressPage, new QuickMenuLabel(R.string.aa_quick_menu_fishing_title, R.string.ongoing_shortcut_summary_fishing)),
            TuplesKt.to(ActionType.ShowQShingPage, new QuickMenuLabel(R.string.settings_quick_menu_qshing_title, R.string.settings_quick_menu_qshing_sub_title)));

    @Override
    public Object get(Context context, Object itemActionType) {
        // An item that is not an ItemProvider fails here with ClassCastException before any
        // lookup.
        return get(context, (ItemProvider) itemActionType);
    }

    @Nullable
    public DisplayItem get(@NotNull Context context, @NotNull ItemProvider itemActionType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemActionType, "itemActionType");
        // Every value in the map is a QuickMenuLabel, which implements DisplayItem, so the cast
        // holds; a missing key gives null, as the @Nullable return allows.
        return (DisplayItem) this.items.get(itemActionType);
    }
}
