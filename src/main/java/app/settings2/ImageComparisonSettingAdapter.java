/*
 * Supplies a fixed list of three rows: image-comparison period, an empty margin spacer, and
 * threshold. Each row's view type comes from its ItemType through PreferenceViewTypes.
 */
package app.settings2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import adapter.ItemListAdapter;
import adapter.PreferenceViewTypes;
import app.settings.ActionRegistry;
import app.actions.ActionItem;
import items.ItemType;

public final class ImageComparisonSettingAdapter extends ItemListAdapter {
    @Override
    public int getItemViewType(int position) {
        ItemType itemType = getItems().get(position).getItemType();
        // The ItemType is passed both to look up the view-type mapping and to get its value from
        // it.
        return PreferenceViewTypes.INSTANCE.getPreferenceViewType(itemType).value(itemType);
    }

    @Override
    @NotNull
    public List<ActionItem> getItems() {
        // A new list is built on each call, so a position always maps to the same row: 0 is
        // period, 1 is the spacer, and 2 is threshold.
        return CollectionsKt.listOf(ActionRegistry.ImageComparisonPeriodSetting.getItem(),
                ActionRegistry.EmptyMarginPreference.getItem(),
                ActionRegistry.ImageComparisonThresholdSetting.getItem());
    }
}
