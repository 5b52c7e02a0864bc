/*
 * Handles clicks on the delete button. It starts a destination action and maps the checked rows to
 * the list handed to the RemoveApp action. If that list is not empty, it starts the removal and a
 * tracking event. If nothing is checked, it shows a snackbar instead.
 */
package app.management;

import android.os.Bundle;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.google.common.collect.Lists;

import java.util.List;

import analytics.AnalyticsEvents;

import app.event.EventType;
import app.event.ParamKey;
import app.snackbar.SnackbarBuilder;

import intents.ActionType;

import mapping.IndexedMapper;

public final class DeleteClickListener implements View.OnClickListener {
    public final AppManagementListFragment fragment;

    public DeleteClickListener(AppManagementListFragment appManagementListFragment) {
        this.fragment = appManagementListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppManagementListFragment appManagementListFragment = this.fragment;
        // Started before the empty check, so it runs on every click, even when nothing is
        // selected.
        appManagementListFragment.new AppManagementListDestination().startAction(new Event(EventType.OnBtnClicked));
        // Lists.transform returns a lazy view over the checked items, so the mapping runs whenever
        // the list is read, including by the RemoveApp action.
        List packageNames = Lists.transform(appManagementListFragment.listAdapter.getCheckedItems(), new IndexedMapper(7));
        if (packageNames.size() > 0) {
            Event event = new Event(EventType.OnBtnClicked);
            event.params.put(ParamKey.AppRemovePackageNameList, packageNames);
            ActionType.RemoveApp.getItem().startAction(event);
            Bundle param = AnalyticsEvents.INSTANCE.getParam("AppManage_Delete_Clicked");
            new AppManageTrackingPage(param).startAction(new Event(EventType.OnBtnClicked));
            // The return keeps the empty-selection snackbar from showing after a removal has
            // started.
            return;
        }
        SnackbarBuilder snackbarBuilder = new SnackbarBuilder(appManagementListFragment.getView().getRootView());
        snackbarBuilder.setText(appManagementListFragment.getString(R.string.app_alert_delete_empty_list));
        snackbarBuilder.setMarginBottom(224);
        snackbarBuilder.build().show();
    }
}
