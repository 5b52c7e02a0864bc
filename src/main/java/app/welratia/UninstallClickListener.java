/*
 * Handles the uninstall button of an app management card. Packages on the uninstall white list
 * trigger a request for an alert dialog instead of removal. Any other package is passed to the
 * remove-app action as a one-element list.
 */
package app.welratia;

import android.view.View;

import app.management.task.InstalledAppManager;
import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;
import app.dialog3.DialogType;
import intents.ActionType;
import event.bus.EventBuses;
import event.bus.EventTarget;

import com.dorvira.alyac.event.Event;

import java.util.Collections;

public final class UninstallClickListener implements View.OnClickListener {
    public final AppManagementViewHolder owner;

    public UninstallClickListener(AppManagementViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Checked at click time against the card's current package; the early return keeps
        // white-listed apps from reaching the removal action.
        if (InstalledAppManager.INSTANCE.isUninstallWhiteListApp(owner.packageName)) {
            ParamMap paramMap = new ParamMap(UninstallClickListener.class);
            paramMap.put(ParamKey.DialogId, DialogType.APP_WHITE_LIST_DELETE_ALERT);
            paramMap.put(ParamKey.PackageName, owner.packageName);

            EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
            return;
        }

        Event event = new Event(EventType.OnBtnClicked);
        // The remove action takes a list, so the single package name is wrapped in one.
        event.params.put(ParamKey.AppRemovePackageNameList,
                Collections.singletonList(this.owner.packageName));
        ActionType.RemoveApp.getItem().startAction(event);
    }
}
