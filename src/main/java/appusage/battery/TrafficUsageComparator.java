/*
 * Orders usage items from the most traffic to the least. Ties fall back to the manager's name
 * comparator.
 */
package appusage.battery;

import java.util.Comparator;

public final class TrafficUsageComparator implements Comparator<AppUsageItem> {
    public final BatteryUsageManager manager;

    public TrafficUsageComparator(BatteryUsageManager batteryUsageManager) {
        this.manager = batteryUsageManager;
    }

    @Override // java.util.Comparator
    public final int compare(AppUsageItem appUsageItem, AppUsageItem appUsageItem2) {
        // The boxed getters never return null, so this returns 0 only for null items.
        if (appUsageItem == null || appUsageItem2 == null || appUsageItem.getTrafficUsage() == null || appUsageItem2.getTrafficUsage() == null) {
            return 0;
        }
        // The negation puts larger totals first, so 9,000 bytes sorts before 4,000.
        int compareTo = -appUsageItem.getTrafficUsage().compareTo(appUsageItem2.getTrafficUsage());
        return compareTo == 0 ? BatteryUsageManager.getNameOrderComparator(this.manager).compare(appUsageItem, appUsageItem2) : compareTo;
    }
}
