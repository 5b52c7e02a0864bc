package jm;

import android.view.View;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.AppInformationMoreDetailsCardViewBinder;

import java.util.Collections;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.management.task.InstalledAppManager;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

/**
 * The delete button of the app details card: a white-listed app gets the alert dialog instead,
 * any other package goes to the remove action as a one-element list.
 */
public final class DeleteButtonListener implements View.OnClickListener {
    public final AppInformationMoreDetailsCardViewBinder binder;

    public DeleteButtonListener(AppInformationMoreDetailsCardViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        if (InstalledAppManager.INSTANCE.isUninstallWhiteListApp(binder.packageName)) {
            ParamMap paramMap = new ParamMap(DeleteButtonListener.class);
            paramMap.put(ParamKey.DialogId, DialogType.APP_WHITE_LIST_DELETE_ALERT);
            paramMap.put(ParamKey.PackageName, binder.packageName);
            EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
            return;
        }

        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(ParamKey.AppRemovePackageNameList, Collections.singletonList(binder.packageName));
        ActionType.RemoveApp.getItem().startAction(event);
    }
}
