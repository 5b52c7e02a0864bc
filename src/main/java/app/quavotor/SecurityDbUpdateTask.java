/*
 * Runs a security database update as a coroutine task and announces its start and end on the event
 * hub. onStarted clears updateResult and the updater's shared cancel flag and posts a begin event.
 * runTask resets the regular last-checked time and stores the update result, and onFinished posts
 * that result. cancel raises the same shared flag before the base cancel, which is why onStarted
 * must lower it again.
 */
package app.quavotor;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.core2.SelvezaDbPrefs;
import app.task3.AbstractCoroutineTask;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import quarorex.SelvezaUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityDbUpdateTask extends AbstractCoroutineTask {

    /**
     * Result code from the updater; stays 0 from onStarted when the sync throws before assigning
     * it.
     */
    public int updateResult;

    @Nullable
    @Override
    public Object runTask(@Nullable ParamMap paramMap, @NotNull Continuation<? super Unit> continuation) {
        try {
            SelvezaDbPrefs.INSTANCE.setRegularDBLastCheckedTime(0);
            updateResult = SelvezaUpdater.INSTANCE.syncIsNewUpdating(true);
        } catch (Exception e) {
            // A failing sync cancels the task instead of rethrowing, and updateResult keeps the 0
            // set in onStarted.
            cancel(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void cancel() {
        // The cancel flag lives on the shared updater, so it outlives this task until the next
        // onStarted clears it.
        SelvezaUpdater.INSTANCE.getCanceler().setCancelled(true);
        super.cancel();
    }

    @Override
    public void onFinished() {
        super.onFinished();

        ParamMap paramMap = new ParamMap(SecurityDbUpdateTask.class);
        // Carries the stored result code to listeners, including 0 when the sync failed or was
        // cancelled.
        paramMap.put(ParamKey.SelvezaUpdateResult, updateResult);

        EventTaxiHub.postTo(EventType.SelvezaIsNewUpdateFinish, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public void onStarted() {
        super.onStarted();

        updateResult = 0;
        SelvezaUpdater.INSTANCE.getCanceler().setCancelled(false);
        ParamMap paramMap = new ParamMap(SecurityDbUpdateTask.class);

        EventTaxiHub.postTo(EventType.SelvezaIsNewUpdateBegin, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

}
