/*
 * Click handler shared by every row of the app list. A click on the row body opens the detail page
 * for that package. A click on the check button changes the adapter's selected storage total,
 * refreshes the delete button and starts a tracking action.
 */
package app.management;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.appmanager.AppInfoItem;
import app.appmanager.AppInfoListener;
import app.event.EventType;
import app.event.ParamKey;

import intents.ActionType;

public final class AppListItemListener implements AppInfoListener {
    public final AppListAdapter page;

    public AppListItemListener(AppListAdapter appListAdapter) {
        this.page = appListAdapter;
    }

    @Override // app.appmanager.AppInfoListener
    public void onClickBody(AppInfoItem appInfoItem) {
        Bundle bundle = new Bundle();
        // This literal key matches AppDetailsFragment.EXTRA_APP_INFO, which that fragment reads in
        // onCreate.
        bundle.putString("EXTRA_APP_INFO", appInfoItem.getAppInfo().packageName);
        Event event = new Event(EventType.OnBtnClicked);
        event.params.setSender(this.page.fragment.getClass());
        event.params.put(ParamKey.IntentExtra, bundle);
        ActionType.ShowAppManagementDetailPage.getItem().startAction(event);
    }

    @Override // app.appmanager.AppInfoListener
    public void onClickCheckButton(AppInfoItem appInfoItem) {
        // The item's size is added when it reports checked and subtracted otherwise. For example,
        // a total of 300 with a 120-sized item checked becomes 420, and unchecking it returns 300.
        // The total stays correct only if each toggle calls this once.
        boolean isChecked = appInfoItem.isChecked();
        AppListAdapter appListAdapter = this.page;
        if (isChecked) {
            appListAdapter.selectedStorageSize = appInfoItem.getAppInfo().usingStorageSize + appListAdapter.selectedStorageSize;
        } else {
            appListAdapter.selectedStorageSize -= appInfoItem.getAppInfo().usingStorageSize;
        }
        // The button refresh runs after the total has changed.
        appListAdapter.fragment.updateDeleteButton();
        new AppManageTrackingAction().startAction(new Event(EventType.OnBtnClicked));
    }
}
