/*
 * Runs the selveza database update as a coroutine task, bracketed by begin and finish events
 * tagged with ENGINE_NAME. runTask reads two optional flags from the params, then runs either a
 * conditional or an unconditional SelvezaUpdater update. It stores the boolean result in
 * updateSuccess, which the finish event reports. Cancelling goes through SelvezaUpdater's shared
 * canceler: cancel sets it and onStarted clears it.
 */
package app.quavotor;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.core2.SelvezaDbPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import quarorex.SelvezaUpdater;

import app.task3.AbstractCoroutineTask;

import app.prefs.CommonPreferences;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import app.action.SenderItemType;

/**
 * Runs the selveza database update and posts begin and finish events tagged with ENGINE_NAME.
 */
public final class SelvezaUpdateTask extends AbstractCoroutineTask {

    public static final String ENGINE_NAME = "Selveza";
    /**
     * False from onStarted until runTask stores the updater's result; it stays false if the update
     * throws.
     */
    public boolean updateSuccess;

    @Override
    public void cancel() {
        // The updater's own canceler is flagged before the task's cancel runs, since the update
        // runs inside SelvezaUpdater.
        SelvezaUpdater.INSTANCE.getCanceler().setCancelled(true);

        super.cancel();
    }

    @Override
    public void onStarted() {
        super.onStarted();

        updateSuccess = false;
        // The canceler belongs to SelvezaUpdater and outlives this task, so a cancel left from an
        // earlier run must be cleared first.
        SelvezaUpdater.INSTANCE.getCanceler().setCancelled(false);

        final ParamMap paramMap = new ParamMap(SelvezaUpdateTask.class);
        paramMap.put(ParamKey.UpdateEngineName, ENGINE_NAME);
        EventTaxiHub.postTo(EventType.SelvezaUpdateBegin, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public void onFinished() {
        super.onFinished();

        final ParamMap paramMap = new ParamMap(SelvezaUpdateTask.class);
        paramMap.put(ParamKey.SelvezaUpdateSuccess, updateSuccess);
        paramMap.put(ParamKey.UpdateEngineName, ENGINE_NAME);
        EventTaxiHub.postTo(EventType.SelvezaUpdateFinish, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public @Nullable Object runTask(@Nullable ParamMap paramMap, @NotNull Continuation<? super Unit> continuation) {
        // With null params, both flags are false, so the plain syncUpdate path runs.
        final boolean needUpdate = paramMap == null ? false : paramMap.getBoolean(ParamKey.SecurityUpdateIfNeed, false);
        final boolean forceUse3G = paramMap == null ? false : paramMap.getBoolean(ParamKey.UseDataNetwork, false);
        // The non-short-circuit OR allows the data network if either the request asks for it or
        // the saved preference is on; for example, forceUse3G false with getUse3g true gives true.
        final boolean useDataNetwork = forceUse3G | CommonPreferences.INSTANCE.getUse3g();

        try {
            if (needUpdate) {
                // The stored last-checked time is reset to 0 before the conditional update.
                SelvezaDbPrefs.INSTANCE.setRegularDBLastCheckedTime(0L);

                updateSuccess = SelvezaUpdater.INSTANCE.syncUpdateIfNeedUpdate(useDataNetwork);
            } else {
                updateSuccess = SelvezaUpdater.INSTANCE.syncUpdate(useDataNetwork);
            }
        } catch (Exception exception) {
            // This calls the boolean cancel overload, not the cancel() override above.
            cancel(true);
        }

        return Unit.INSTANCE;
    }

    /**
     * Holds no members; its constructor ignores the marker argument.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
