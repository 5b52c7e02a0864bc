/*
 * Runs the repackage check on a RepackageInfo that is created lazily and reused for the life of
 * the task. It persists the outcome as an ordinal and, on finish, posts the resulting status on
 * the event hub. runTask feeds the previously persisted result back in, so a stored ServerPass
 * turns off the network request.
 */
package app.repackage.check;

import android.content.Context;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.prefs.AppSettings;
import app.task3.AbstractCoroutineTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RepackageCheckTask extends AbstractCoroutineTask {
    public final Lazy lazyInfo;

    public RepackageCheckTask(@NotNull Context context) {
        super();
        lazyInfo = LazyKt.lazy(new SingletonFactory(context, 0));
    }

    @Override
    public void onFinished() {
        super.onFinished();
        ParamMap paramMap = new ParamMap(RepackageCheckTask.class);
        AppSettings appSettings = AppSettings.INSTANCE;
        RepackageStatus checkedStatus;
        // A persisted ServerPass wins. Otherwise serverStatus is used, unless it is Yet, in which
        // case dexStatus is used.
        if (RepackageStatus.getByIndex(appSettings.getLastRepackageVerifyResult()) == RepackageStatus.ServerPass) {
            checkedStatus = RepackageStatus.getByIndex(appSettings.getLastRepackageVerifyResult());
        } else {
            RepackageInfo repackageInfo = (RepackageInfo) this.lazyInfo.getValue();
            checkedStatus = repackageInfo.serverStatus == RepackageStatus.Yet ? repackageInfo.dexStatus : repackageInfo.serverStatus;
        }
        RepackageStatus reportStatus;
        // ServerPass is reported as Pass. Example: persisted 0 (Warning), serverStatus Yet and
        // dexStatus Danger give a checked status of Danger, and Danger is reported.
        if (checkedStatus == RepackageStatus.ServerPass) {
            reportStatus = RepackageStatus.Pass;
        } else if (RepackageStatus.getByIndex(appSettings.getLastRepackageVerifyResult()) == RepackageStatus.ServerPass) {
            reportStatus = RepackageStatus.getByIndex(appSettings.getLastRepackageVerifyResult());
        } else {
            RepackageInfo repackageInfo = (RepackageInfo) this.lazyInfo.getValue();
            reportStatus = repackageInfo.serverStatus == RepackageStatus.Yet ? repackageInfo.dexStatus : repackageInfo.serverStatus;
        }
        paramMap.put(ParamKey.RepackageCheckStatus, reportStatus);
        EventTaxiHub.postTo(EventType.RepackageCheckFinish, paramMap, SenderItemType.SplashCheckGroup);
    }

    @Override
    @Nullable
    public Object runTask(@Nullable ParamMap paramMap, @NotNull Continuation<? super Unit> continuation) {
        // SEND_USER_LOG_ABLE, default false, becomes the test-mode flag. Any exception from these
        // steps is logged, and the task still returns Unit.
        try {
            ((RepackageInfo) this.lazyInfo.getValue()).initFileInfo(paramMap != null ? paramMap.getBoolean(ParamKey.SEND_USER_LOG_ABLE, false) : false);
            ((RepackageInfo) this.lazyInfo.getValue()).verifyRepackage(RepackageStatus.getByIndex(AppSettings.INSTANCE.getLastRepackageVerifyResult()) != RepackageStatus.ServerPass);
            AppSettings appSettings = AppSettings.INSTANCE;
            // Stores serverStatus unless it is Yet, and dexStatus otherwise; getByIndex later
            // reads this ordinal back.
            appSettings.setLastRepackageVerifyResult(((RepackageInfo) this.lazyInfo.getValue()).serverStatus != RepackageStatus.Yet ? ((RepackageInfo) this.lazyInfo.getValue()).serverStatus.ordinal() : ((RepackageInfo) this.lazyInfo.getValue()).dexStatus.ordinal());
        } catch (Exception e) {
            Logger2.exception(e);
        }
        return Unit.INSTANCE;
    }
}
