/*
 * Estimates remaining battery time from a static history of level readings capped at 50 entries.
 * After prepare registers this object on the shared EventBus, onTrigger receives BatteryMonitor
 * events, appends a record when the integer level changes, and folds averageRate into the charge
 * or discharge rate saved in the "CONSUMING_EVENTS" preferences. getRemainTimes reloads those
 * rates. It returns a proportional default until the history holds 10 records, then blends
 * averageRate with the stored rate and divides the current level by it. release unregisters and
 * saves the rates.
 */
package app.battery5;

import android.content.Context;
import android.content.SharedPreferences;

import battery.estimate.BatteryTimeEstimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.EventBusHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.math3.stat.StatUtils;

import prefs.RateHolder;

import app.trigger.BatteryMonitor;
import app.trigger.PowerMonitor;

public class BatteryRemainTimeEstimator implements TimeEstimator {
    /**
     * Static, so every instance and the static averageRate read and fill the same readings.
     */
    public static final BoundedHistory history = new BoundedHistory(50);
    public final RateHolder rates;

    /**
     * Seeds both rates before any preferences have been loaded.
     */
    public BatteryRemainTimeEstimator() {
        this.rates = new RateHolder();
        rates.chargeRate = 5.555556e-07F;
        rates.dischargeRate = 1.6666667e-05F;
    }

    /**
     * Scales the full default time by the share of battery left to fill (charging) or to drain;
     * e.g. charging at 40% with a default of 200 gives 60 / 100 * 200 = 120, truncated to int.
     */
    public static int estimateDefaultTime(Context context, boolean charging) {
        float max;
        float defaultTime;
        if (charging) {
            defaultTime = BatteryTimeEstimator.getDefaultChargingTime(context);
            max = 100.0f - BatteryMonitor.getInstance().getCurrentBatteryPercentage();
        } else {
            defaultTime = BatteryTimeEstimator.getDefaultRemainTime(context);
            max = BatteryMonitor.getInstance().getCurrentBatteryPercentage();
        }
        return (int) (max / 100.0f * defaultTime);
    }

    public static float averageRate(boolean charging) {
        // Works on a copy so the extrapolated records below never enter the shared history.
        List<BatteryRecord> h = new ArrayList<>(history);
        // With no readings, the current state becomes the single starting record for the
        // extrapolation loop.
        if (h.isEmpty()) {
            long t = System.currentTimeMillis();
            int lv = (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
            boolean c = PowerMonitor.isConnected();
            h.add(new BatteryRecord(lv, c, t));
        }
        // extend the history with extrapolated records, one level step apart
        for (int i = h.size() - 1; i < history.maxSize; i++) {
            long t = h.get(i).timestamp + (long) (charging ? 1800000F : 60000F);
            int lv = h.get(i).level;
            h.add(new BatteryRecord(charging ? lv + 1 : lv - 1, charging, t));
        }

        // level change per millisecond between neighbouring records whose power state differs from the given one
        List<Double> rateSamples = new ArrayList<>();
        for (int i = 1; i < h.size(); i++) {
            // A sample is positive when the level fell; e.g. 80 at t=0 and 79 at t=60000 gives 1 /
            // 60000.
            if (charging == h.get(i - 1).charging || charging == h.get(i).charging) {
                continue;
            }
            rateSamples.add(((double) (h.get(i - 1).level - h.get(i).level)) /
                    (h.get(i).timestamp - h.get(i - 1).timestamp));
        }
        double[] samples = new double[rateSamples.size()];
        for (int i = 0; i < rateSamples.size(); i++) {
            samples[i] = rateSamples.get(i);
        }

        // Computes geometric mean squared over arithmetic mean; e.g. samples 1 and 4 give 2 * 2 /
        // 2.5 = 1.6. StatUtils yields NaN for an empty array or any negative sample, and NaN fails
        // both the > 0 and < 0 tests in the callers.
        return (float) (StatUtils.geometricMean(samples)
                * StatUtils.geometricMean(samples) / StatUtils.mean(samples));
    }

    @Override
    public long getRemainTimes(Context context, boolean fast, boolean fast1) {
        SharedPreferences pref = context.getSharedPreferences("CONSUMING_EVENTS",
                Context.MODE_PRIVATE);
        rates.load(pref);
        // Below 10 readings the rate is too thinly sampled, so the proportional default is used.
        if (history.size() < 10) {
            return estimateDefaultTime(context, fast);
        } else {
            float rate = averageRate(!fast);
            if (rate > 0) {
                // Blends the fresh rate with the stored charge rate using the same mean formula as
                // averageRate.
                if (!Float.isNaN((Float) rates.chargeRate) && rates.chargeRate != 0) {
                    double[] samples = new double[]{rate, rates.chargeRate};
                    rate = (float) (StatUtils.geometricMean(samples)
                            * StatUtils.geometricMean(samples) / StatUtils.mean(samples));
                }
                float current = BatteryMonitor.getInstance().getCurrentBatteryPercentage();
                float maxRate = 3.3333333e-06F;
                float minRate = 2.777778e-07F;
                // A level of 0 is treated as 1 so the estimate never collapses to zero.
                float remain = current <= 0 ? 1 : current;
                // The rate is clamped to [2.777778e-07, 3.3333333e-06] before dividing; e.g. level
                // 50 at a clamped rate of 1e-6 gives 50,000,000.
                float est = remain / Math.min(Math.max(rate, minRate), maxRate);
                return Math.round(est);
            } else if (rate < 0) {
                if (!Float.isNaN((Float) rates.dischargeRate) && rates.dischargeRate != 0) {
                    double[] samples = new double[]{rate, rates.dischargeRate};
                    rate =  (float) (StatUtils.geometricMean(samples)
                            * StatUtils.geometricMean(samples) / StatUtils.mean(samples));
                }
                return Math.round((100.0f - BatteryMonitor.getInstance().getCurrentBatteryPercentage
                        ()) / rate);
            } else {
                return estimateDefaultTime(context, fast);
            }
        }
    }

    @Subscribe
    public void onTrigger(BatteryMonitor battery) {
        // Records only on the first reading or when the integer level differs from the last stored
        // one.
        if (history.size() < 1 ||
                ((BatteryRecord) history.get(history.size() - 1)).level != (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage()) {
            final SharedPreferences pref = battery.getContext().getSharedPreferences("CONSUMING_EVENTS", Context.MODE_PRIVATE);
            rates.load(pref);
            long t = System.currentTimeMillis();
            int lv = (int) BatteryMonitor.getInstance().getCurrentBatteryPercentage();
            boolean c = PowerMonitor.isConnected();
            BatteryRecord h = new BatteryRecord(lv, c, t);
            // Skips a reading stamped in the same millisecond as the last one, which would make a
            // zero time gap in averageRate.
            if (history.isEmpty() || ((BatteryRecord) history.get(history.size() - 1)).timestamp != t) {

                history.add(h);

                Context context = battery.getContext();
                // Asks for the rate of the opposite power state, matching how getRemainTimes calls
                // averageRate.
                float rate = averageRate(!PowerMonitor.isConnected());
                if (rate > 0) {
                    // Averages with the stored value, so each older contribution is halved on
                    // every update.
                    rate = (rates.chargeRate + rate) / 2F;
                    if (!Float.isNaN(rate) && rate != 0) {
                        rates.chargeRate = rate;
                        SharedPreferences pref2 = battery.getContext().getSharedPreferences(
                                "CONSUMING_EVENTS", Context.MODE_PRIVATE);
                        rates.save(pref2);
                    }
                } else if (rate < 0) {
                    rate = (rates.dischargeRate - rate) / 2F;
                    if (!Float.isNaN(rate) && rate != 0) {
                        rates.dischargeRate = rate;
                        SharedPreferences pref2 = battery.getContext().getSharedPreferences(
                                "CONSUMING_EVENTS", Context.MODE_PRIVATE);
                        rates.save(pref2);
                    }
                }
            }
        }
    }

    @Override
    public void prepare(Context context) {
        final SharedPreferences pref = context.getSharedPreferences("CONSUMING_EVENTS", Context.MODE_PRIVATE);
        this.rates.load(pref);
        EventBus event = EventBusHolder.event;
        // Guards against registering the same subscriber twice when prepare is called again.
        if (event.isRegistered(this) == false) {
            event.register(this);
        }
    }

    @Override
    public void release(Context context) {
        // Unregisters first so no event can change the rates while they are being saved.
        EventBusHolder.event.unregister(this);
        final SharedPreferences pref = context.getSharedPreferences("CONSUMING_EVENTS", Context.MODE_PRIVATE);
        rates.save(pref);
    }


    /**
     * A raw LinkedList, hence the BatteryRecord casts on get.
     */
    public static class BoundedHistory extends LinkedList {
        private int maxSize;

        public BoundedHistory(int llistSize) {
            super();
            maxSize = llistSize;
        }

        // appends and drops the oldest entries beyond maxSize
        @Override
        public boolean add(Object o) {
            boolean res = super.add(o);
            if (size() > maxSize) {
                // Trims from the head; e.g. with maxSize 50, the 51st add removes index 0.
                removeRange(0, size() - maxSize);
            }
            return res;
        }
    }

}
