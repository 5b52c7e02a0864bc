package app.battery4;

import java.util.ArrayList;

import app.trigger.BrightnessMonitor;
import app.trigger.ExternalTrigger;
import app.trigger.IntervalTrigger;
import app.trigger.RingerModeMonitor;
import app.trigger.ScreenTimeoutMonitor;
import app.trigger.SyncSettingMonitor;

/**
 * Keeps the system-setting monitors (brightness, screen timeout, ringer mode, sync) polled while a
 * battery page is shown: prepareMonitorables starts them and a one-second tick that makes each
 * check its setting, releaseMonitorables stops both.
 */
public final class InternalGfpSdk {
    public static final long POLL_INTERVAL_MS = 1000L;

    public final ArrayList<ExternalTrigger> externalTriggers = new ArrayList<>();
    public final IntervalTrigger pollTrigger;

    public InternalGfpSdk() {
        externalTriggers.add(BrightnessMonitor.getInstance());
        externalTriggers.add(ScreenTimeoutMonitor.getInstance());
        externalTriggers.add(RingerModeMonitor.getInstance());
        externalTriggers.add(SyncSettingMonitor.getInstance());
        pollTrigger = new IntervalTrigger(new ExternalTriggerListener(this), POLL_INTERVAL_MS, "MonitorableHelper");
    }

    public void prepareMonitorables() {
        for (ExternalTrigger trigger : externalTriggers) {
            trigger.prepare();
        }
        pollTrigger.prepare();
    }

    public void releaseMonitorables() {
        pollTrigger.release();
        for (ExternalTrigger trigger : externalTriggers) {
            trigger.release();
        }
    }
}
