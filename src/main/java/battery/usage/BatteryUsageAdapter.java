/*
 * Keeps the running apps with their battery use and shows them as rows of a FlexibleAdapter.
 * refreshBatteryUsageInfo reloads the list from BatteryUsageManager and sums the total. sortByType
 * reorders that same list, and updateData hands a mapped view of it to the adapter, so the calls
 * go in that order. Each row shows its app's share of the total as a percent. A stop click stores
 * the app in stoppedInfo, and updateStoppedInfo later drops it once the package is reported
 * stopped.
 */
package battery.usage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ComponentHolder;

import appusage.battery.AppUsageItem;
import appusage.battery.BatteryUsageManager;
import appusage.battery.SortType;

import com.dorvira.alyac.R;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.glide.AppIconLoader;

import app.util4.PackageUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;


import appinfo.LastRunDateFormatter;
import app.format.PercentFormatter;

public class BatteryUsageAdapter extends FlexibleAdapter {

    public final LastRunDateFormatter timeFormatter = new LastRunDateFormatter();

    public final PercentFormatter percentFormatter = new PercentFormatter();

    /**
     * Null until refreshBatteryUsageInfo runs, so that call must come before sortByType,
     * updateData and updateStoppedInfo.
     */
    public List<AppUsageItem> appList;

    /**
     * Sum of every listed app's consume value, used as the denominator of each row's percent.
     */
    public long totalConsumeValue = 0;

    /**
     * Holds the app whose stop button was clicked last. A non-null value means a stop is waiting
     * for updateStoppedInfo to confirm.
     */
    public AppUsageItem stoppedInfo = null;

    public SortType sortType = SortType.SORT_TYPE_BATTERY;

    /**
     * When true, sortByType applies the reverse of the manager's comparator instead of the
     * comparator itself.
     */
    public boolean ascendingOrder = false;

    /**
     * Represents one row per AppUsageItem. As an inner class it reads the adapter's formatters and
     * total directly.
     */
    public class BatteryItem extends app.list.item.BaseItem {
        Context mContext;
        private AppUsageItem info;
        /**
         * One listener is created per item at construction. Rebinding a recycled holder therefore
         * swaps in this item's own listener.
         */
        private View.OnClickListener onClickStopButton = new BatteryStopClickListener(this);

        public BatteryItem(AppUsageItem appUsageItem, String str) {
            super(str);
            this.info = appUsageItem;
            // Fills mContext through the injector. This must happen before bindViewHolder, which
            // needs the context for the icon, label and formatters.
            ComponentHolder.Companion.getComponent().inject(this);
        }

        /**
         * Static accessor that lets BatteryStopClickListener read the private info field.
         */
        public static AppUsageItem getInfo(BatteryItem batteryItem) {
            return batteryItem.info;
        }

        // Lets the stop button listener remember the clicked app on the owning adapter.
        public BatteryUsageAdapter getOwnerAdapter() {
            return BatteryUsageAdapter.this;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int i, List list) {
            bindViewHolder(dataSetUpdater, (BatteryViewHolder) holder, i, list);
        }

        /**
         * If the package label cannot be found, the raw package name is shown instead.
         */
        public void bindViewHolder(FlexibleAdapter dataSetUpdater, BatteryViewHolder viewHolder, int i, List<Object> list) {
            AppIconLoader.loadAppIconDrawable(this.mContext, this.info.getPackageName(), viewHolder.iconView);
            try {
                viewHolder.nameView.setText(PackageUtils.getLabel(this.mContext, this.info.getPackageName()));
            } catch (PackageManager.NameNotFoundException unused) {
                viewHolder.nameView.setText(this.info.getPackageName());
            }
            // The percent is this app's value divided by the total, times 100, truncated to int.
            // For example, 30 of a 120 total gives 30/120*100 = 25.
            viewHolder.consumeView.setText(BatteryUsageAdapter.this.percentFormatter.get(this.mContext, Integer.valueOf((int) (((float) this.info.getBatteryConsumeValue().longValue()) / ((float) BatteryUsageAdapter.this.totalConsumeValue) * 100.0f))));
            viewHolder.lastRunView.setText(BatteryUsageAdapter.this.timeFormatter.get(this.mContext, this.info.getLastTimeUsed()));
            // Replaces any listener a recycled holder kept from an earlier row.
            viewHolder.stopButton.setOnClickListener(this.onClickStopButton);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_battery_using_app;
        }

        @Override
        public BatteryViewHolder createViewHolder(View view, FlexibleAdapter dataSetUpdater) {
            return new BatteryViewHolder(view, dataSetUpdater);
        }
    }

    /**
     * Looks up the five row views once per inflated layout, so binds don't search the view tree
     * again.
     */
    public class BatteryViewHolder extends app.flexible.ExpandableViewHolderBase {
        public final TextView consumeView;
        public final ImageView iconView;
        public final TextView lastRunView;
        public final TextView nameView;
        public final View stopButton;

        public BatteryViewHolder(View view, FlexibleAdapter dataSetUpdater) {
            super(view, dataSetUpdater);
            this.iconView = (ImageView) view.findViewById(R.id.image_view_battery_using_app_icon);
            this.nameView = (TextView) view.findViewById(R.id.text_view_battery_using_app_name);
            this.consumeView = (TextView) view.findViewById(R.id.text_view_battery_using_app_consume);
            this.lastRunView = (TextView) view.findViewById(R.id.text_view_battery_using_app_last_run);
            this.stopButton = view.findViewById(R.id.button_battery_using_app_stop);
        }
    }

    public BatteryUsageAdapter() {
        // Starts with an empty item list; rows appear only after updateData.
        super(Lists.newArrayList());
    }

    public boolean isAscendingOrder() {
        return this.ascendingOrder;
    }

    public boolean isClickedStop() {
        return this.stoppedInfo != null;
    }

    public void refreshBatteryUsageInfo() {
        // Reset before summing so that repeated refreshes don't add onto an older total.
        this.totalConsumeValue = 0;
        // Wrapping makes single calls on the list synchronized. Iteration, such as the loop below,
        // is not covered by that lock.
        this.appList = Collections.synchronizedList(BatteryUsageManager.INSTANCE.getRunningBatteryUsingAppList());
        for (AppUsageItem appUsageItem : this.appList) {
            this.totalConsumeValue += appUsageItem.getBatteryConsumeValue().longValue();
        }
    }

    public void setAscendingOrder(boolean ascending) {
        this.ascendingOrder = ascending;
    }

    public void updateData() {
        // Lists.transform returns a lazy view. Items are mapped on access, later changes to
        // appList show through, and each access builds a new BatteryItem.
        updateDataSet(Lists.transform(this.appList, new BatteryItemMapper(this)));
    }

    /**
     * For a null type, or one the manager has no comparator for, it returns false and keeps the
     * current order and sortType. Otherwise it sorts appList in place, records the type and
     * returns true. The adapter itself is not updated here, so updateData must follow for the rows
     * to change.
     */
    public boolean sortByType(SortType sortType) {
        if (sortType == null) {
            return false;
        }
        Comparator<AppUsageItem> sortComparator = BatteryUsageManager.INSTANCE.getSortComparator(sortType);
        if (sortComparator == null) {
            return false;
        }
        this.sortType = sortType;
        Collections.sort(this.appList, this.ascendingOrder ? Collections.reverseOrder(sortComparator) : sortComparator);
        return true;
    }

    public SortType getCurrentSortType() {
        return this.sortType;
    }

    /**
     * Changes state only when stoppedInfo is set and the package is now in the stopped state. In
     * that case it removes the app from the manager and from appList, marks it stopped, clears
     * stoppedInfo and returns true. Otherwise stoppedInfo is kept for a later check.
     * totalConsumeValue is not recomputed here.
     */
    public boolean updateStoppedInfo(Context context) {
        AppUsageItem appUsageItem = this.stoppedInfo;
        if (appUsageItem == null || !PackageUtils.isStopStatePackage(context, appUsageItem.getPackageName())) {
            return false;
        }
        BatteryUsageManager.INSTANCE.removeBatteryUsingAppListItem(this.stoppedInfo);
        this.appList.remove(this.stoppedInfo);
        this.stoppedInfo.setStopped(true);
        this.stoppedInfo = null;
        return true;
    }
}
