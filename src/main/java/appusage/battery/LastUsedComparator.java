/*
 * Orders usage items from the most recent last use to the oldest. Ties fall back to the manager's
 * name comparator.
 */
package appusage.battery;

import java.util.Comparator;

public final class LastUsedComparator implements Comparator<AppUsageItem> {
    public final BatteryUsageManager manager;

    public LastUsedComparator(BatteryUsageManager batteryUsageManager) {
        this.manager = batteryUsageManager;
    }

    @Override // java.util.Comparator
    public final int compare(AppUsageItem appUsageItem, AppUsageItem appUsageItem2) {
        // The getters box primitives and never return null, so this returns 0 only for null items.
        if (appUsageItem == null || appUsageItem2 == null || appUsageItem.getLastTimeUsed() == null || appUsageItem2.getLastTimeUsed() == null) {
            return 0;
        }
        // The negation puts later times first. A last use at 2,000 sorts before one at 1,000.
        int compare = -Long.compare(appUsageItem.getLastTimeUsed().longValue(), appUsageItem2.getLastTimeUsed().longValue());
        return compare == 0 ? BatteryUsageManager.getNameOrderComparator(this.manager).compare(appUsageItem, appUsageItem2) : compare;
    }
}
