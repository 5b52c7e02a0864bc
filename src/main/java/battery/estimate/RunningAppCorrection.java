package battery.estimate;

import android.content.Context;

import appusage.battery.AppUsageItem;
import appusage.battery.BatteryUsageManager;

import display.correction.Corrector;

/**
 * put together the application's CPU, and WiFi usage ratio and correct the value
 */
public class RunningAppCorrection implements Corrector {
    @Override
    public long getCorrectionValue(Context context, long input) {
        // last trafficUsage amount
        long trafficUsage = 0;
        long totalTime = 0;
        for(AppUsageItem it: BatteryUsageManager.INSTANCE.getRunningBatteryUsingAppList()) {
            trafficUsage += it.getTrafficUsage();
            totalTime += it.getTotalTimeInForeground();
        }

        double capacity = BatteryStats.getInstance().getBatteryCapacity();

        // CPU active power is taken at the middle speed step.
        double cpuActivePower = BatteryStats.getInstance().getAveragePower("cpu.active",
                BatteryStats.getInstance().getNumSpeedSteps() / 2);
        long startTime = BatteryUsageManager.INSTANCE.getTimeRange().getCalendar().getTimeInMillis();
        long nowTime = System.currentTimeMillis();
        // Elapsed time is taken in fractional hours; e.g. 2 h foreground over 4 h
        // gives 7,200,000 / 4 / 3,600,000 = 0.5.
        double cpuActiveFactor = (double)totalTime / ((nowTime - startTime) / (double)(1000*60*60)) / (1000*60*60);
        // Caps the ratio at one, so 1.25 becomes 1.
        cpuActiveFactor = Math.min(cpuActiveFactor, 1);
        double calculated = cpuActiveFactor * cpuActivePower;

        // Wi-Fi draw is added once if any running app used traffic, whatever the amount.
        if(trafficUsage > 0) {
            double wifiActivePower = BatteryStats.getInstance().getAveragePower("wifi.active");
            calculated += BatteryStats.getInstance().getAveragePower("wifi.on") + wifiActivePower;
        }

        return (long)((1 - (calculated / capacity)) * input);
    }
}
