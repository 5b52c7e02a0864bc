/*
 * Handles a tap on an app row's check box. Normally it toggles the item's checked flag. For
 * white-listed apps it instead posts a dialog request, carrying the package name, to the dialog
 * center. In both cases it then syncs the tapped view with the stored flag and notifies the item's
 * listener.
 */
package app.appmanager;

import android.view.View;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.management.AppListItemListener;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import event.bus.EventBuses;
import event.bus.EventTarget;

public final class CheckButtonClickListener implements View.OnClickListener {
    public final AppInfoItem item;

    public CheckButtonClickListener(AppInfoItem appInfoItem) {
        this.item = appInfoItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppInfoItem appInfoItem = this.item;
        // White-listed apps cannot be checked; ask for confirmation to remove them from the list.
        if (AppInfoItem.readWhiteList(appInfoItem)) {
            ParamMap params = new ParamMap(CheckButtonClickListener.class);
            params.put(ParamKey.DialogId, DialogType.APP_WHITE_LIST_DELETE_ALERT);
            params.put(ParamKey.PackageName, AppInfoItem.readAppInfo(appInfoItem).packageName);
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        } else {
            // Flips the stored flag. The view is updated from this value after the branch.
            AppInfoItem.writeChecked(appInfoItem, !AppInfoItem.readChecked(appInfoItem));
        }
        ((CheckableImageView) view).setChecked(AppInfoItem.readChecked(appInfoItem));
        ((AppListItemListener) AppInfoItem.readListener(appInfoItem)).onClickCheckButton(appInfoItem);
    }
}
