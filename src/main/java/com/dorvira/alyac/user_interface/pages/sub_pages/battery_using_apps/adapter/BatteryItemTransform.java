package com.dorvira.alyac.user_interface.pages.sub_pages.battery_using_apps.adapter;

import com.google.common.base.Function;

import appusage.battery.AppUsageItem;

/**
 * Turns each battery-using app into its list row, named by its package.
 */
public final class BatteryItemTransform implements Function<AppUsageItem, BatteryUsingRunningAppListAdapter.BatteryAppItem> {
    public final BatteryUsingRunningAppListAdapter adapter;

    public BatteryItemTransform(BatteryUsingRunningAppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public BatteryUsingRunningAppListAdapter.BatteryAppItem apply(AppUsageItem appUsageItem) {
        return adapter.new BatteryAppItem(appUsageItem, appUsageItem.getPackageName());
    }
}
