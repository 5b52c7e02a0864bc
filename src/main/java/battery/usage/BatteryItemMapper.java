/*
 * A Guava Function that turns each AppUsageItem into a BatteryItem of the given adapter, passing
 * the item's package name as the second constructor argument.
 */
package battery.usage;

import appusage.battery.AppUsageItem;

import com.google.common.base.Function;

public final class BatteryItemMapper implements Function {

    public final BatteryUsageAdapter adapter;

    public BatteryItemMapper(BatteryUsageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object apply(Object obj) {
        return apply((AppUsageItem) obj);
    }

    public BatteryUsageAdapter.BatteryItem apply(AppUsageItem appUsageItem) {
        String packageName = appUsageItem.getPackageName();
        BatteryUsageAdapter owner = adapter;
        // The owner.new syntax is required because BatteryItem is an inner class bound to one
        // adapter instance.
        return owner.new BatteryItem(appUsageItem, packageName);
    }
}
