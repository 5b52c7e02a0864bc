/*
 * List adapter for the app-management page. Positions 0 and 1 hold the fragment's info and header
 * entries, and the later positions hold AppInfoItem rows. One AppListItemListener is shared by all
 * rows, and the adapter keeps the storage total of the checked rows.
 */
package app.management;

import java.util.ArrayList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.appmanager.AppInfoItem;
import app.appmanager.AppInfoListener;

public final class AppListAdapter extends FlexibleAdapter {
    public final AppListItemListener listener;
    public final AppManagementListFragment fragment;
    /**
     * Sum of usingStorageSize over the checked rows. AppListItemListener adds or subtracts an
     * item's size on each check toggle.
     */
    public long selectedStorageSize = 0;

    public AppListAdapter(AppManagementListFragment page, ArrayList itemList) {
        super(itemList);

        this.listener = new AppListItemListener(this);
        this.fragment = page;
    }

    public AppInfoListener getListener() { return listener; }

    public final ArrayList<AppInfoItem> getCheckedItems() {
        ArrayList<AppInfoItem> checkedItems = new ArrayList<>();
        // Positions 0 and 1 are skipped because they are not AppInfoItem instances and would fail
        // the cast.
        for (int i = 2; i < getItemCount(); ++i) {
            AppInfoItem item = (AppInfoItem) getItem(i);
            if (item == null) {
                continue;
            }

            if (item.isChecked())   {
                checkedItems.add(item);
            }
        }

        return checkedItems;
    }

    /**
     * Returns the same count as getCheckedItems().size() without building a list. For example, 5
     * rows with 3 checked gives 3.
     */
    public final int countCheckedItems() {
        int count = 0;

        // 0 is infoAdapter
        // 1 is headerAdapter
        for (int i = 2; i < getItemCount(); ++i) {
            AppInfoItem item = (AppInfoItem) getItem(i);
            if (item == null) {
                continue;
            }

            if (item.isChecked())   {
                count++;
            }
        }

        return count;
    }
}
