/*
 * Computes remaining battery time in seconds from one shared estimator and can adjust it with a
 * composite battery correction and a running-app correction. The estimator, correctors and preview
 * map are static, so all instances and static calls share them. prepare initialises BatteryStats
 * and the estimator, while release only releases the estimator. Preview lookups map a setting to a
 * corrector that projects the time for a proposed value.
 */
package battery2;

import android.content.Context;

import app.battery5.BatteryRemainTimeEstimator;

import battery.estimate.BatteryStats;
import battery.estimate.CompositeBatteryCorrection;
import battery.estimate.PreviewCorrection;
import battery.estimate.RunningAppCorrection;

import display.correction.PreviewCorrector;
import display.correction.TimeoutCorrector;

import java.util.HashMap;

import app.battery.setting.BatterySetting;

public class BatteryRemainTimeManager {
    public static final BatteryRemainTimeEstimator remainTimeEstimator = new BatteryRemainTimeEstimator();
    public static final RunningAppCorrection processCorrector = new RunningAppCorrection();
    public static final CompositeBatteryCorrection correctionCalculator = new CompositeBatteryCorrection();
    public static final HashMap<BatterySetting, PreviewCorrector> previewTargets = new HashMap<>();

    /**
     * Because the map is static, each new instance puts the same two keys again, replacing the
     * earlier correctors.
     */
    public BatteryRemainTimeManager() {
        previewTargets.put(BatterySetting.BRIGHTNESS, new PreviewCorrection());
        previewTargets.put(BatterySetting.SCREEN_OFF_TIMEOUT, new TimeoutCorrector());

    }

    public void prepare(Context context) {
        BatteryStats.getInstance().init(context);
        remainTimeEstimator.prepare(context);
    }

    public void release(Context context) {
        remainTimeEstimator.release(context);
    }

    /**
     * bat applies the composite correction to the raw estimate, and proc then applies the
     * running-app correction to that result. With onlyReallyValue the adjustment is mirrored
     * around the raw value: raw 3600 corrected to 4000 gives 3600 - 4000 + 3600 = 3200.
     */
    public static long getBatteryRemainTimes(Context context, boolean onlyReallyValue, boolean bat, boolean proc) {
        long remainSec =  remainTimeEstimator.getRemainTimes(context, onlyReallyValue, onlyReallyValue);
        long corrected;
        
        if (bat) {
            corrected = correctionCalculator.getCorrectionValue(context, remainSec);
        } else {
            corrected = remainSec;
        }
        if (proc) {
            corrected = processCorrector.getCorrectionValue(context, corrected);
        }
        if (onlyReallyValue) {
            corrected = remainSec - corrected + remainSec;
        }

        return corrected;
    }

    //연장가능시간(초)
    public static long getIncreasableTimes(Context context) {
        // Absolute values are taken first. For example, an uncorrected 3600 and a fully corrected
        // 3000 give 600 seconds; a correction that raises the estimate gives a negative result.
        long curTimes = Math.abs(BatteryRemainTimeManager.getBatteryRemainTimes(context, false, true, true));
        long realTimes = Math.abs(BatteryRemainTimeManager.getBatteryRemainTimes(context, false, false, false));
        return realTimes - curTimes;
    }

    //프로세스 정리 연장가능시간(초)
    public static long getProcessCleanIncreasableTimes(Context context) {
        // Works like getIncreasableTimes, but the current figure carries only the running-app
        // correction.
        long curTimes = Math.abs(BatteryRemainTimeManager.getBatteryRemainTimes(context, false, false, true));
        long realTimes = Math.abs(BatteryRemainTimeManager.getBatteryRemainTimes(context, false, false, false));
        return realTimes - curTimes;
    }

    public static long getPreviewBatteryRemainTimes(Context context, PreviewCorrector previewCorrector, long value) {
        long remainTime = remainTimeEstimator.getRemainTimes(context, false, false);
        // A null corrector yields the plain estimate; otherwise the corrector maps the estimate
        // and the proposed value to a preview time.
        if (previewCorrector == null) {
            return remainTime;
        } else {
            return previewCorrector.getPreviewCorrectionValue(remainTime, value);
        }
    }

    public static PreviewCorrector getPreviewTarget(BatterySetting target) {
        PreviewCorrector targetObject = null;

        // Unmapped settings, and any setting looked up before an instance has filled the map, give
        // null, which getPreviewBatteryRemainTimes treats as no correction.
        if (previewTargets.containsKey(target)) {
            targetObject = previewTargets.get(target);
        }

        return targetObject;
    }
}
