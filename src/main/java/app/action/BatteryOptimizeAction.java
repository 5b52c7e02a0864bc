/*
 * Drives a battery-optimization suggestion item. Starting it restarts the BATTERY_OPTIMIZE
 * background task, and onEvent then turns that task's events into progress updates for the
 * progress fragments. Two fields are shared between calls and zeroed on each start:
 * optimizedTimeBase, set when the app-list refresh finishes, and currentStepIndex, advanced on
 * each finished step. Percent-based progress scales optimizedTimeBase. The finish event scales it
 * by the step count before publishing, then records the finish time and the base amount on
 * PublicBoard.
 */
package app.action;

import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatteryOptimizeStep;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification3.PromotedIssueNotifier;
import app.security3.PackageUtils;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import safety.issue.IssueCategory;

public class BatteryOptimizeAction extends SuggestionItem {

    /**
     * Estimated gain in milliseconds, which stays 0 until BatteryUsingAppListRefreshFinished
     * arrives; while it is 0, every reported time is 0.
     */
    public long optimizedTimeBase;
    /**
     * Index of the next expected step, which is one past the index of the last finished step.
     */
    public int currentStepIndex;
    /**
     * The number of BatteryOptimizeStep constants times 100, so dividing by 100 at finish
     * multiplies the base by the step count. With 3 constants this would be 300, and a base of
     * 600000 ms would report 1800000.
     */
    public final int optimizeKindCount;

    public final Permit optimizedTimePermit;
    public final Permit optimizedAmountPermit;

    public BatteryOptimizeAction() {
        optimizedTimeBase = 0;
        optimizeKindCount = BatteryOptimizeStep.values().length * 100;

        // Permits for writing the last optimize time and amount; each is given an invalidator
        // value of 0.
        optimizedTimePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.BatteryOptimizedTime);
        optimizedAmountPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.BatteryOptimizedAmount);

        PublicBoard.INSTANCE.putInvalidator(optimizedTimePermit, 0L);
        PublicBoard.INSTANCE.putInvalidator(optimizedAmountPermit, 0L);
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    /**
     * Reports progress as base * percent / 100, so a base of 600000 at 50 percent gives 300000.
     * Multiplying first keeps the integer division from truncating the percent to 0.
     */
    public final void updateOptimizedTime(Event event) {
        event.params.put(ParamKey.Percent, event.params.getInt(ParamKey.Percent));
        event.params.put(ParamKey.BatteryOptimizedTime, optimizedTimeBase != 0 ? optimizedTimeBase * event.params.getInt(ParamKey.Percent) / 100 : 0);
        EventBuses.postTo(EventType.ProgressUpdate, event.params, EventTarget.toProgressFragments);
    }

    @Override
    public final void doStartAction(Event event) {
        // A time update only stores the supplied time as the optimized amount and does not restart
        // the task; without the key, nothing is written.
        if (event.type == EventType.BatteryOptimizeTimeUpdate) {
            if (event.params.containsKey(ParamKey.BatteryOptimizedTime)) {
                PublicBoard.INSTANCE.write(optimizedAmountPermit, event.params.getLong(ParamKey.BatteryOptimizedTime));
            }
            return;
        }

        // Reset before starting so that the previous run's values do not leak into this run's
        // progress.
        optimizedTimeBase = 0;
        currentStepIndex = 0;

        BackgroundTask batteryOptimizeTask = TaskRegistry.Battery.getBackgroundTask("BATTERY_OPTIMIZE");

        // A run that is still going or paused is cancelled first, with false passed to cancel, so
        // the start below begins a fresh run.
        if (batteryOptimizeTask.getState() == TaskState.Running || batteryOptimizeTask.getState() == TaskState.Paused) {
            batteryOptimizeTask.cancel(false);
        }

        batteryOptimizeTask.start(new ParamMap(getClass()));

        // Cleared so that readers don't see the previous run's amount while this run is in
        // progress.
        PublicBoard.INSTANCE.invalidate(BoardKey.BatteryOptimizedAmount);

        PromotedIssueNotifier.INSTANCE.resetOnGoingAccumulated(IssueCategory.Battery);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.BatteryOptimize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        // Only these event types are handled, and any other type returns before the sender is
        // overwritten. ProcessKillBegin and ProcessKillFinish pass this filter but match no case,
        // so they only get their sender set.
        if (event.type != EventType.BatteryUsingAppListRefreshProgress
                && event.type != EventType.BatteryUsingAppListRefreshFinished
                && event.type != EventType.BatteryOptimizeBegin
                && event.type != EventType.BatteryOptimizeFinish
                && event.type != EventType.BatteryOptimizeStepFinished
                && event.type != EventType.SystemSettingOptimizeProgress
                && event.type != EventType.BatteryOptimizeProcessKillBegin
                && event.type != EventType.BatteryOptimizeProcessKillProgress
                && event.type != EventType.BatteryOptimizeProcessKillFinish) {
            return;
        }
        // Marks the incoming params as sent by this class; the same params object is reused in the
        // forwarded posts below.
        event.params.setSender(getClass());

        EventTarget[] toProgressFragments;
        ParamMap progressParams;
        long optimizedTimeTemp;

        switch (event.type) {
            case BatteryOptimizeBegin:
                // Opens progress with the app-list refresh as its first step, posting a begin
                // event and a step-finished event from the same params.
                progressParams = new ParamMap(getClass());

                progressParams.put(ParamKey.BatteryProgressStep, BatteryOptimizeStep.REFRESH_BATTERY_USING_APP);
                EventBuses.postTo(EventType.ProgressBegin, progressParams, toProgressFragments = new EventTarget[]{EventTarget.toProgressFragments});
                EventBuses.postTo(EventType.BatteryOptimizeStepFinished, progressParams, toProgressFragments);
                break;
            case BatteryUsingAppListRefreshProgress:
                updateOptimizedTime(event);
                break;
            case BatteryUsingAppListRefreshFinished:
                // For example, with 1800000 ms from the manager and a draw of 5, the base becomes
                // 1800000 + 300000 = 2100000.
                optimizedTimeTemp = BatteryFeatureManager.INSTANCE.getProcessCleanIncreasableTimes();
                // adds a random bonus of 2 to 9 minutes
                optimizedTimeBase = optimizedTimeTemp + TimeUnit.MINUTES.toMillis(Math.max(2, new Random().nextInt(10)));
                break;
            case BatteryOptimizeStepFinished:
                // A step event without the step key is neither counted nor forwarded.
                if (event.params.containsKey(ParamKey.BatteryProgressStep)) {
                    BatteryOptimizeStep step = (BatteryOptimizeStep) event.params.get(ParamKey.BatteryProgressStep);
                    currentStepIndex = step.getIndex() + 1;
                    EventBuses.postTo(event.type, event.params, EventTarget.toProgressFragments);
                }
                break;
            case SystemSettingOptimizeProgress:
                updateOptimizedTime(event);
                break;
            case BatteryOptimizeProcessKillProgress:
                // Kill progress counts only while PROCESS_CLEAN is the next expected step, which
                // means after the step indexed just before it has finished; otherwise it is
                // dropped.
                if (BatteryOptimizeStep.PROCESS_CLEAN.getIndex() == currentStepIndex) {
                    updateOptimizedTime(event);
                }
                break;
            case BatteryOptimizeFinish:
                event.params.put(ParamKey.BatteryOptimizedTime, optimizedTimeBase != 0 ? optimizedTimeBase * optimizeKindCount / 100 : 0);
                EventBuses.postTo(EventType.ProgressFinished, event.params, EventTarget.toProgressFragments);

                EventTaxiHub.postTo(EventType.OnUiUpdate, new ParamMap(getClass()), PageFragmentType.BatteryPageFragment);

                // The finish time and the unscaled base are written after the UI posts, while the
                // value reported above was the scaled one.
                PublicBoard.INSTANCE.write(optimizedTimePermit, System.currentTimeMillis());
                PublicBoard.INSTANCE.write(optimizedAmountPermit, optimizedTimeBase);
                break;
        }
    }

    public void testSetOptimizedTime(Context context, long optimizedTime) {
        // Outside debug mode this method does nothing.
        if (PackageUtils.isDebugMode(context)) {
            PublicBoard.INSTANCE.write(optimizedTimePermit, optimizedTime );
        }
    }
}
