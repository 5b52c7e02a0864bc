/*
 * Orders usage items from the highest battery score to the lowest. Ties fall back to the manager's
 * name comparator.
 */
package appusage.battery;

import java.util.Comparator;

public final class BatteryConsumeComparator implements Comparator<AppUsageItem> {
    public final BatteryUsageManager manager;

    public BatteryConsumeComparator(BatteryUsageManager batteryUsageManager) {
        this.manager = batteryUsageManager;
    }

    @Override // java.util.Comparator
    public final int compare(AppUsageItem appUsageItem, AppUsageItem appUsageItem2) {
        // The getters box primitive fields and never return null, so in practice this returns 0
        // only when an item itself is null.
        if (appUsageItem == null || appUsageItem2 == null || appUsageItem.getBatteryConsumeValue() == null || appUsageItem2.getBatteryConsumeValue() == null) {
            return 0;
        }
        // The negation puts larger scores first, so 500 sorts before 300.
        int compareTo = -appUsageItem.getBatteryConsumeValue().compareTo(appUsageItem2.getBatteryConsumeValue());
        return compareTo == 0 ? BatteryUsageManager.getNameOrderComparator(this.manager).compare(appUsageItem, appUsageItem2) : compareTo;
    }
}
