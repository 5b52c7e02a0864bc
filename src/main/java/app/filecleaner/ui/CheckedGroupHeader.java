/*
 * A group header whose sub-items are all CleanGroupItem rows, and which collects the checked,
 * visible rows into a map from junk group to the cache items to clean. Every change to a check box
 * inside the header also posts an event so that progress screens refresh.
 */
package app.filecleaner.ui;

import android.content.Context;

import androidx.core.util.Pair;

import app.cleanup.JunkGroup;
import app.cache.CacheItem;
import app.clean.ItemListResolver;
import app.event.EventType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.filecleaner.CheckGroupHeader;
import app.list.item.SubItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckedGroupHeader extends CheckGroupHeader {
    public CheckedGroupHeader(String identifier, Context context) {
        // The super call gets true together with the identifier and context.
        super(identifier, true, context);
    }

    /**
     * Returns a new map on every call, so callers may change it freely; with no checked, visible
     * rows it is empty.
     */
    public Map<JunkGroup, List<CacheItem>> getCheckedItem() {
        Map<JunkGroup, List<CacheItem>> cacheItemMap = new HashMap<>();

        for (SubItem subItem : getSubItems()) {
            // Any other kind of sub-item stops the walk with an error, because the cast below
            // needs a CleanGroupItem.
            if (!(subItem instanceof CleanGroupItem)) {
                throw new IllegalAccessError();
            }

            if (!subItem.getChecked()) {
                continue;
            }

            // A checked row that is hidden is still left out of the result.
            if (subItem.isHidden()) {
                continue;
            }

            CleanGroupItem cleanGroupItem = (CleanGroupItem) subItem;
            JunkGroup junkGroup = cleanGroupItem.getAbstractGroup();
            // ItemListResolver turns the row's group and its items into the cache items to clean,
            // using the header's context.
            List<CacheItem> itemList = new ItemListResolver().get(mContext, new Pair(junkGroup, cleanGroupItem.getGroupItems()));

            // When two rows share a group, their lists are merged under one key. The first list is
            // copied into a new ArrayList so that the later addAll calls change a list that this
            // map owns.
            if (cacheItemMap.containsKey(junkGroup)) {
                cacheItemMap.get(junkGroup).addAll(itemList);
            } else {
                cacheItemMap.put(junkGroup, new ArrayList<>(itemList));
            }
        }

        return cacheItemMap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_simple_expandable_header_item_file_clean;
    }

    @Override
    public void onCheckedChanged(CheckableImageView checkView, Boolean isChecked) {
        super.onCheckedChanged(checkView, isChecked);
        // Runs after the header has handled the change, so listeners see the updated state.
        EventBuses.postTo(EventType.ProgressIssueDetectedUpdateUi, EventTarget.toProgressFragments);
    }
}
