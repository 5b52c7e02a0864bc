package adapter;

import com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model.WhiteListInfoItem;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * The white list page's app list, in one of two modes: all apps, or only the apps on the white
 * list (exclusion mode). Switching modes rebuilds the shown rows from the full list.
 */
public class WhiteListAdapter extends FlexibleAdapter<WhiteListInfoItem> {
    private final List<WhiteListInfoItem> allItems;
    private boolean exclusionMode;

    public WhiteListAdapter(List<WhiteListInfoItem> items) {
        super(new ArrayList<>(items));
        this.allItems = items;
    }

    public boolean isExclusionMode() {
        return exclusionMode;
    }

    public boolean isAllMode() {
        return !exclusionMode;
    }

    public void changeExclusionMode() {
        exclusionMode = true;
        List<WhiteListInfoItem> shown = new ArrayList<>();
        for (WhiteListInfoItem item : allItems) {
            if (item.isWhiteListItem()) {
                shown.add(item);
            }
        }
        updateDataSet(shown);
    }

    public void changeAllMode() {
        exclusionMode = false;
        updateDataSet(new ArrayList<>(allItems));
    }
}
