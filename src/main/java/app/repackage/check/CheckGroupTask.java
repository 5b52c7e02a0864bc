/*
 * Groups the splash-time checks into one coroutine task group and posts begin and finish events
 * for it on the event hub, with SplashCheckGroup as the sender. The group holds the repackage
 * check and the local license check, and each is included unless the parameters switch it off.
 */
package app.repackage.check;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractCoroutineTaskGroup;
import app.task3.CoroutineTask;

import kotlin.coroutines.Continuation;

public final class CheckGroupTask extends AbstractCoroutineTaskGroup {
    @Override
    public void onFinished() {
        super.onFinished();
        EventTaxiHub.postTo(EventType.SplashCheckGroupFinish, new ParamMap(CheckGroupTask.class), SenderItemType.SplashCheckGroup);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        EventTaxiHub.postTo(EventType.SplashCheckGroupBegin, new ParamMap(CheckGroupTask.class), SenderItemType.SplashCheckGroup);
    }

    @Override
    @Nullable
    public Object prepareTaskGroup(@Nullable ParamMap paramMap, @NotNull Continuation<? super List<? extends CoroutineTask>> continuation) {
        ArrayList arrayList = new ArrayList();
        // Each flag defaults to true, and a null map includes both tasks. With both flags false
        // the list is empty. The list is returned directly, so the method completes without
        // suspending.
        if (paramMap != null ? paramMap.getBoolean(ParamKey.RequestCheckRepackageTask, true) : true) {
            arrayList.add(TaskRegistry.Common.getCoroutineTask("REPACKAGE_CHECKER"));
        }
        if (paramMap != null ? paramMap.getBoolean(ParamKey.RequestCheckLocalLicenseTask, true) : true) {
            arrayList.add(TaskRegistry.License.getCoroutineTask("LICENSE_CHECK_IN_LOCAL"));
        }
        return arrayList;
    }
}
