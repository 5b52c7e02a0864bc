package app.battery4;

import app.event.EventType;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import event.bus.EventBuses;
import event.bus.EventTarget;
import task.Canceler;
import task.PauseController;

/**
 * Makes sure the list of apps that use the battery is there for the page that shows it: the list
 * is built if it is not ready yet, then the page is told to load it.
 */
public final class UsingAppListInfoTask extends AbstractBackgroundTask {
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
        if (!BatteryFeatureManager.INSTANCE.isUsingAppListReady()) {
            BatteryFeatureManager.INSTANCE.refreshBatteryUsingAppList(null, canceler::isCancelled);
        }
        EventBuses.postTo(EventType.BatteryUsingAppListRefreshFinished, new ParamMap(UsingAppListInfoTask.class),
                EventTarget.toPageFragments);
    }
}
