/*
 * Orders usage items by app label, using the manager's context to look labels up and a Collator
 * for the default locale to compare them. The result is 0 when either item is null, either label
 * is null, or a lookup throws NameNotFoundException.
 */
package appusage.battery;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util4.PackageUtils;

import java.text.Collator;
import java.util.Comparator;

public final class NameComparator implements Comparator<AppUsageItem> {
    public final BatteryUsageManager manager;

    public NameComparator(BatteryUsageManager batteryUsageManager) {
        this.manager = batteryUsageManager;
    }

    @Override // java.util.Comparator
    public final int compare(AppUsageItem appUsageItem, AppUsageItem appUsageItem2) {
        if (appUsageItem == null || appUsageItem2 == null || appUsageItem.getBatteryConsumeValue() == null || appUsageItem2.getBatteryConsumeValue() == null) {
            return 0;
        }
        try {
            // Reads the manager's context, which must already be set through setContext.
            Context context = BatteryUsageManager.getContext(this.manager);
            String label = PackageUtils.getLabel(context, appUsageItem.getPackageName());
            Context context2 = BatteryUsageManager.getContext(this.manager);
            String label2 = PackageUtils.getLabel(context2, appUsageItem2.getPackageName());
            if (label != null && label2 != null) {
                // A Collator compares labels by locale rules rather than by raw char values.
                return Collator.getInstance().compare(label, label2);
            }
            return 0;
        } catch (PackageManager.NameNotFoundException unused) {
            return 0;
        }
    }
}
