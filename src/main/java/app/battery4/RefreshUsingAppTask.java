package app.battery4;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import event.bus.EventBuses;
import event.bus.EventTarget;
import task.Canceler;
import task.PauseController;

/**
 * Rebuilds the list of apps that use the battery, reporting its progress in percent to the
 * battery optimization and the end of the refresh to the battery pages.
 */
public final class RefreshUsingAppTask extends AbstractBackgroundTask {
    public final PauseController pauseController = new PauseController();
    public final Canceler canceler = new Canceler();

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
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
        BatteryFeatureManager.INSTANCE.refreshBatteryUsingAppList(percent -> {
            ParamMap progress = new ParamMap(RefreshUsingAppTask.class);
            progress.put(ParamKey.Percent, percent);
            EventTaxiHub.postTo(EventType.BatteryUsingAppListRefreshProgress, progress, SenderItemType.BatteryOptimize);
        }, canceler::isCancelled);
        ParamMap finished = new ParamMap(RefreshUsingAppTask.class);
        EventTaxiHub.postTo(EventType.BatteryUsingAppListRefreshFinished, finished, SenderItemType.BatteryOptimize);
        EventBuses.postTo(EventType.BatteryUsingAppListRefreshFinished, finished, EventTarget.toPageFragments);
    }
}
