package app.battery4;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import task.Canceler;
import task.PauseController;

/**
 * The system-setting step of the battery optimization: each setting is set to the value that
 * saves battery, and the share of settings done is reported in percent.
 */
public final class SystemSettingOptimizeTask extends AbstractBackgroundTask {
    public final PauseController pauseController = new PauseController();
    public final Canceler canceler = new Canceler();

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public Canceler getCancelState() {
        return canceler;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public PauseController getPauseController() {
        return pauseController;
    }

    @Override
    public void execute2(ParamMap params) {
        BatteryFeatureManager manager = BatteryFeatureManager.INSTANCE;
        BatterySettingKey[] keys = BatterySettingKey.values();
        for (int i = 0; i < keys.length && !canceler.isCancelled(); i++) {
            manager.setSystemSettingValue(keys[i], keys[i].getOptimizeTargetValue(manager.mContext));
            ParamMap progress = new ParamMap(SystemSettingOptimizeTask.class);
            progress.put(ParamKey.Percent, (i + 1) * 100 / keys.length);
            EventTaxiHub.postTo(EventType.SystemSettingOptimizeProgress, progress, SenderItemType.BatteryOptimize);
        }
    }
}
