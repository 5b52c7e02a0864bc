/*
 * Runs battery optimization as a sequential task group whose queue holds one system-setting
 * optimize task from TaskRegistry, and reports progress over EventTaxiHub. onStarted posts
 * BatteryOptimizeBegin and resets the step counter, and each finished item posts the next
 * BatteryOptimizeStep. onFinished posts BatteryOptimizeFinish and starts a BatteryStartAction, but
 * only if the future was not cancelled. The group reports that it cannot run without an activity.
 */
package app.battery4;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.action.SenderItemType;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.AbstractTaskGroup;

import java.util.concurrent.LinkedBlockingQueue;

public final class BatteryOptimizeTask extends AbstractTaskGroup {
    @Override
    public final LinkedBlockingQueue getTaskQueue() {
        return taskQueue;
    }

    public final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue();

    @Override
    public final void prepareTaskQueue() {
        getTaskQueue().add((AbstractBackgroundTask) TaskRegistry.Battery.getBackgroundTask("BATTERY_SYSTEM_SETTING_OPTIMIZE"));
    }

    /**
     * Index into BatteryOptimizeStep.values() for the next finished item. There must be no more queued items
     * than BatteryOptimizeStep constants, or onItemFinished throws ArrayIndexOutOfBoundsException.
     */
    public int stepIndex;

    @Override
    public final void onStarted() {
        super.onStarted();
        EventTaxiHub.postTo(EventType.BatteryOptimizeBegin, SenderItemType.BatteryOptimize);
        // The counter is reset on every start, so a rerun begins again at the first step.
        stepIndex = 0;
    }

    @Override
    public final void onItemFinished() {
        ParamMap paramMap = new ParamMap(getClass());
        BatteryOptimizeStep[] steps = BatteryOptimizeStep.values();
        // Post-increment: the first finished item sends values()[0], and the next one sends
        // values()[1].
        paramMap.put(ParamKey.BatteryProgressStep, steps[stepIndex++]);
        EventTaxiHub.postTo(EventType.BatteryOptimizeStepFinished, paramMap, SenderItemType.BatteryOptimize);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        // A cancelled run gets no finish event and does not start BatteryStartAction.
        if (!getFuture().isCancelled()) {
            EventTaxiHub.postTo(EventType.BatteryOptimizeFinish, SenderItemType.BatteryOptimize);
            new BatteryStartAction().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public final AbstractBackgroundTask.ExecutionMode getExecutionMode() {
        return AbstractBackgroundTask.ExecutionMode.Sequential;
    }
}
