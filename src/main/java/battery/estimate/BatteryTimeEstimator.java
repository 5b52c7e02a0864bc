/*
 * Gives default charging-time and remaining-time estimates in milliseconds, using the battery
 * capacity and the average power figures from BatteryStats.
 */
package battery.estimate;

import android.content.Context;

import app.trigger.PowerMonitor;

import java.util.concurrent.TimeUnit;

public class BatteryTimeEstimator {
    /**
     * Sixty hours, or 216,000,000 ms, is the ceiling for the remaining-time estimate.
     */
    public static final long MAX_REMAIN_TIME = TimeUnit.HOURS.toMillis(60);
    // Current drawn when the device charges from an AC/USB charger
    public static float AC_CHARGING_MILLI_AMPERE = 1500f;
    public static float USB_CHARGING_MILLI_AMPERE = 500f;

    public static long getDefaultChargingTime(Context context) {
        // Capacity divided by charging current gives hours, and times 3,600,000 gives ms. For
        // example, 3000 on AC is 3000 / 1500 = 2, which is 7,200,000 ms.
        double value = BatteryStats.getInstance().getBatteryCapacity() /
                (PowerMonitor.isAcConnected(context) ? AC_CHARGING_MILLI_AMPERE : USB_CHARGING_MILLI_AMPERE) * 3600000;

        return (long) value;
    }

    public static long getDefaultRemainTime(Context context) {
        double consume = 0;
        double capacity = BatteryStats.getInstance().getBatteryCapacity();

        // display
        consume += BatteryStats.getInstance().getAveragePower("screen.on");

        // cpu
        consume += BatteryStats.getInstance().getAveragePower("cpu.idle");

        // radio
        consume += BatteryStats.getInstance().getAveragePower("radio.on");

        // For example, 3000 over a total draw of 300 is 10 h, or 36,000,000 ms. A zero total makes
        // the quotient infinite; the long cast turns that into Long.MAX_VALUE, and the cap cuts it
        // to 60 h.
        return Math.min((long) (capacity / consume * TimeUnit.HOURS.toMillis(1)), MAX_REMAIN_TIME);
    }
}
