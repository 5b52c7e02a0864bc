/*
 * The group returns its two child tasks synchronously from prepareTaskGroup and ignores the
 * ParamMap it is given. onStarted and onFinished each call the base class first and then post
 * through EventTaxiHub. Only the finish event carries a parameter: the fixed server type.
 */
package app.dbupdate;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.scandb.ScanDBUrlProviderType;
import app.action.SenderItemType;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractCoroutineTaskGroup;
import app.task3.CoroutineTask;

/**
 * Checks for newer virus and selveza DBs and posts begin and finish events for
 * UpdateSecurityDatabase.
 */
public final class SecurityIsNewUpdateTask extends AbstractCoroutineTaskGroup {
    /**
     * The server type is fixed at DEFAULT and is sent with the finish event no matter which server
     * the request params named.
     */
    public final ScanDBUrlProviderType updateServer = ScanDBUrlProviderType.DEFAULT;

    @Override
    public void onFinished() {
        super.onFinished();
        ParamMap paramMap = new ParamMap(SecurityIsNewUpdateTask.class);
        paramMap.put(ParamKey.SecurityUpdateWhichServer, updateServer);
        EventTaxiHub.postTo(EventType.SecurityIsNewUpdateFinish, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        ParamMap paramMap = new ParamMap(SecurityIsNewUpdateTask.class);
        EventTaxiHub.postTo(EventType.SecurityIsNewUpdateBegin, paramMap, SenderItemType.UpdateSecurityDatabase);
    }

    @Nullable
    @Override
    public Object prepareTaskGroup(@Nullable ParamMap paramMap, @NotNull kotlin.coroutines.Continuation<? super List<? extends CoroutineTask>> continuation) {
        List<CoroutineTask> taskList = new ArrayList<>();

        taskList.add(TaskRegistry.AntiVirus.getCoroutineTask("VIRUS_IS_NEW_UPDATE"));

        taskList.add(TaskRegistry.Selveza.getCoroutineTask("SELVEZA_IS_NEW_UPDATE"));

        return taskList;
    }
}
