package app.dbupdate;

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

/**
 * Updates the selveza and/or virus DBs and posts begin and finish events for
 * UpdateSecurityDatabase.
 */
public final class SecurityUpdateTask extends AbstractCoroutineTaskGroup {

    @Override
    public void onFinished() {
        super.onFinished();

        ParamMap param = new ParamMap(SecurityUpdateTask.class);
        EventTaxiHub.postTo(EventType.SecurityUpdateFinish, param, SenderItemType.UpdateSecurityDatabase);
    }

    @Override
    public void onStarted() {
        super.onStarted();

        SenderItemType senderItemType = SenderItemType.UpdateSecurityDatabase;
        senderItemType.getItem();

        ParamMap param = new ParamMap(SecurityUpdateTask.class);
        EventTaxiHub.postTo(EventType.SecurityUpdateBegin, param, senderItemType);

    }

    @Nullable
    @Override
    public Object prepareTaskGroup(@Nullable ParamMap params, @NotNull kotlin.coroutines.Continuation<? super List<? extends CoroutineTask>> continuation) {
        List<CoroutineTask> taskList = new ArrayList<>();

        // With SecurityUpdateIfNeed both DBs are updated. Otherwise each flag selects its own DB.
        // Null params or no flags give an empty list. Selveza is always queued before virus.
        boolean ifNeed = params != null && params.getBoolean(ParamKey.SecurityUpdateIfNeed, false);

        if (ifNeed || (params != null && params.getBoolean(ParamKey.SecurityUpdateIsSelvezaDB, false))) {
            taskList.add(TaskRegistry.Selveza.getCoroutineTask("SELVEZA_UPDATE"));
        }
        if (ifNeed || (params != null && params.getBoolean(ParamKey.SecurityUpdateIsVirusDB, false))) {
            taskList.add(TaskRegistry.AntiVirus.getCoroutineTask("VIRUS_UPDATE"));
        }

        return taskList;
    }

}
