/*
 * Keeps the list of apps drawing battery, taken from BatteryFeatureManager, and sums their
 * consumption so each row can show its share as a percentage. The list can be sorted by a
 * comparator that BatteryUsageManager picks for a SortType, and updateData pushes it into the
 * FlexibleAdapter as BatteryAppItem rows. refreshBatteryUsageInfo must run before sortByType,
 * updateData or updateStoppedInfo, because batteryUsingApps stays null until then. Each row binds
 * an icon, a label, a percent, a last-run time and a stop button. updateStoppedInfo drops the app
 * in clickedStopInfo once its package reports a stopped state.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appusage.battery.BatteryUsageManager;
import appusage.battery.SortType;
import appusage.battery.AppUsageItem;

import app.battery4.BatteryFeatureManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.google.common.collect.Lists;

import app.home.ComponentHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.format.PercentFormatter;
import appinfo.LastRunDateFormatter;

import app.glide.AppIconLoader;

import app.list.item.BaseItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util4.PackageUtils;

import eu.davidea.viewholders.FlexibleViewHolder;

public class BatteryUsingRunningAppListAdapter extends FlexibleAdapter {

    public final LastRunDateFormatter lastRunFormatter = new LastRunDateFormatter();
    public final PercentFormatter consumeFormatter = new PercentFormatter();

    public List<AppUsageItem> batteryUsingApps;
    /**
     * Sum of getBatteryConsumeValue over batteryUsingApps, used as the denominator when each row's
     * percentage is computed.
     */
    public long totalConsume = 0;

    /**
     * App awaiting a stopped state, or null when none. updateStoppedInfo clears it only once the
     * package reports stopped.
     */
    public AppUsageItem clickedStopInfo = null;

    public SortType sortType = SortType.SORT_TYPE_BATTERY;
    public boolean ascendingOrder = false;

    public BatteryUsingRunningAppListAdapter() {
        super(Lists.newArrayList());
    }

    public SortType getCurrentSortType() {
        return sortType;
    }

    public boolean isAscendingOrder() {
        return ascendingOrder;
    }

    public boolean isClickedStop() {
        return clickedStopInfo != null;
    }

    public void refreshBatteryUsageInfo() {
        // Reset first so that a repeated refresh does not add to the previous sum.
        totalConsume = 0;
        batteryUsingApps = Collections.synchronizedList(BatteryFeatureManager.INSTANCE.getBatteryUsingAppList());
        for (AppUsageItem info : batteryUsingApps) {
            totalConsume += info.getBatteryConsumeValue();
        }
    }

    public void setAscendingOrder(boolean value) {
        ascendingOrder = value;
    }

    public boolean sortByType(final SortType type) {
        if (type == null) return false;

        final Comparator<AppUsageItem> comparator = BatteryUsageManager.INSTANCE.getSortComparator(type);

        if (comparator != null) {
            sortType = type;

            // When ascendingOrder is true, the manager's comparator is reversed, so the flag flips
            // whatever order that comparator defines. If no comparator exists for the type,
            // sortType and the list are left unchanged and the method returns false.
            final Comparator<AppUsageItem> comparatorToUse = ascendingOrder ? Collections.reverseOrder(comparator) : comparator;
            Collections.sort(batteryUsingApps, comparatorToUse);
            return true;
        }

        return false;
    }

    public void updateData() {
        // Guava's Lists.transform returns a lazy view, so rows are built when the adapter reads
        // them, and later changes to batteryUsingApps show through that view.
        updateDataSet(Lists.transform(batteryUsingApps, new BatteryItemTransform(this)));
    }

    public boolean updateStoppedInfo(Context context) {
        // If the package is not yet in a stopped state, clickedStopInfo is kept, and a later call
        // can try again.
        if (clickedStopInfo != null && PackageUtils.isStopStatePackage(context, clickedStopInfo.getPackageName())) {
            BatteryFeatureManager.INSTANCE.removeBatteryUsingAppListItem(clickedStopInfo);
            // The item is removed from both the manager's list and the local copy, so a following
            // refreshBatteryUsageInfo will not bring it back from the manager.
            batteryUsingApps.remove(clickedStopInfo);

            clickedStopInfo.setStopped(true);
            clickedStopInfo = null;
            return true;
        }
        return false;
    }

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinding class, which looks up
     * each id in the row view.
     */
    public class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.image_view_battery_using_app_icon)
        ImageView appIconImageView;

        @BindView(R.id.text_view_battery_using_app_name)
        TextView appNameTextView;

        @BindView(R.id.text_view_battery_using_app_consume)
        TextView appConsumeTextView;

        @BindView(R.id.text_view_battery_using_app_last_run)
        TextView lastRunTextView;

        @BindView(R.id.button_battery_using_app_stop)
        View stopButton;

        public ViewHolder(View itemView, FlexibleAdapter itemAdapter) {
            super(itemView, itemAdapter);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One list row for an AppUsageItem. As an inner class it reads the owning adapter's
     * totalConsume and formatters when it binds.
     */
    public class BatteryAppItem extends BaseItem {

        Context mContext;
        private AppUsageItem info;
        /**
         * A single listener instance per item; it is attached to whichever recycled holder this
         * item is bound to.
         */
        private View.OnClickListener onClickStopButton = new StopButtonClickListener(this);

        public BatteryAppItem(AppUsageItem info, String name) {
            super(name);
            this.info = info;

            mContext = ComponentHolder.Companion.getComponent().getContext();
        }

        // Gives the stop button listener access to the item's info
        public static AppUsageItem getInfo(BatteryAppItem item) {
            return item.info;
        }

        public BatteryUsingRunningAppListAdapter getOwnerAdapter() {
            return BatteryUsingRunningAppListAdapter.this;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_battery_using_app;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter itemAdapter) {
            return new ViewHolder(view, itemAdapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter itemAdapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
            ViewHolder holder = (ViewHolder) viewHolder;

            AppIconLoader.loadAppIconDrawable(mContext, info.getPackageName(), holder.appIconImageView);

            // If the package can no longer be found, the raw package name is shown in place of its
            // label.
            try {
                holder.appNameTextView.setText(PackageUtils.getLabel(mContext, info.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.appNameTextView.setText(info.getPackageName());
            }

            // This is float division, and the result is truncated to int. For example, 30 of a
            // total of 120 gives 25.0, shown as 25, and 33.9 shows as 33. If every value is 0,
            // 0f/0 is NaN, which casts to 0.
            float percentOfTotal = (float) info.getBatteryConsumeValue() / totalConsume * 100f;
            holder.appConsumeTextView.setText(consumeFormatter.get(mContext, (int) percentOfTotal));

            holder.lastRunTextView.setText(lastRunFormatter.get(mContext, info.getLastTimeUsed()));
            // The listener is set again on each bind because holders are reused across items.
            holder.stopButton.setOnClickListener(onClickStopButton);
        }
    }
}
