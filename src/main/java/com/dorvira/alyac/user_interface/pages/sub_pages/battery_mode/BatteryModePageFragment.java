/*
 * Shows the battery mode sub-page as a card list backed by one BatteryModeAdapter, and supplies
 * the title, layout, permission item and denial check to the BaseCardViewPageFragment2 base.
 * Monitorables are prepared in onResume and released in onPause, which keeps the two calls paired
 * with the time the page is in the foreground. On resume the whole list is refreshed, and on some
 * events only selected cards are refreshed. When the permission is not denied, a
 * ScrollToBatteryRunnable is posted to the list. Destroying the view posts a dismiss request for
 * the battery mode guide dialog.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.main.core.analytics.ScreenTrackAnnotation;
import app.event.ParamKey;
import app.main.core.dialog.DialogParams;
import app.main.core.dialog.DialogRequest;
import app.main.core.dialog.bus.DialogEventBus;
import app.main.core.dialog.bus.DialogTarget;
import app.main.core.info.InformationItem;
import app.main.core.issue.item.battery.BatteryPermissionState;
import app.dialog3.DialogType;
import app.main.core.model.type.status.IssueStatus;
import app.main.core.monitor.source.state.MonitorableManager;
import app.main.core.ui.card.BaseCardAdapter;
import intents.ActionType;
import app.main.core.ui.page.BaseCardViewPageFragment2;
import app.main.core.ui.page.sub.battery.BatteryModeAdapter;
import app.main.core.ui.page.sub.battery.ScrollToBatteryRunnable;

@ScreenTrackAnnotation.ModeScreen(screenName = "SV_Mode")
@ScreenTrackAnnotation.BatteryScreen(screenName = "SV_Battery_Mode")
@ScreenTrackAnnotation.ModeScreenSetting(screenName = "SV_Mode")
public class BatteryModePageFragment extends BaseCardViewPageFragment2 {
    @Override
    public int getTitleStringId() {
        return R.string.page_title_battery_mode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_battery_mode;
    }

    /**
     * BatteryModePageFragment_ViewBinding fills this from R.id.recycler_view and sets it back to
     * null on unbind, so it can only be used while the view exists.
     */
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Each fragment instance has one adapter, and getAdapter and notifyItemsChanged both use this
     * same object, so refreshes reach the list the page shows.
     */
    public BatteryModeAdapter adapter = new BatteryModeAdapter();

    @Override
    public BaseCardAdapter getAdapter() {
        return adapter;
    }

    @Override
    public InformationItem getPermissionRequest() {
        return ActionType.RequestBatteryModePermission.getItem();
    }


    @Override
    public boolean isPermissionDenied() {
        // The permission counts as denied when the denied-permission state's status is at the
        // Warning level or more serious, as judged by equalMoreSeriousThan.
        return BatteryPermissionState.BatteryModePermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Level.Warning);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MonitorableManager.INSTANCE.getMonitorableHelper().releaseMonitorables();
    }

    @Override
    public void onResume() {
        super.onResume();

        MonitorableManager.INSTANCE.getMonitorableHelper().prepareMonitorables();

        adapter.notifyDataSetChanged();

        // The scroll is posted to the list so it runs after the current refresh, and only when the
        // page is user-visible and the permission is not denied.
        if (getUserVisibleHint() && isPermissionDenied() == false) {
            mRecyclerView.post(new ScrollToBatteryRunnable(this));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogParams params = new DialogParams(getClass());
        params.put(ParamKey.DialogId, DialogType.BATTERY_MODE_GUIDE);
        // The dismiss request carries this class and the guide dialog id, so a guide dialog that
        // is still open does not outlive the page's view.
        DialogEventBus.postTo(DialogRequest.RequestDismissDialog, params, DialogTarget.toDialog);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Dispatches on the ordinal of the event type
        switch (event.type.ordinal()) {
            // The case values are enum ordinals, so reordering the event type enum silently
            // changes which branch runs.
            case 25:
                notifyItemsChanged(ActionType.ShowBatteryChargingModePage,
                        ActionType.ShowBatterySleepModePage,
                        ActionType.ShowBatterySavingModePage,
                        ActionType.ShowBatterySystemSettingPage);

                if (isPermissionDenied() == false) {
                    mRecyclerView.post(new ScrollToBatteryRunnable(this));
                }
                break;
            case 102:
                notifyItemsChanged(ActionType.ShowBatteryChargingModePage,
                        ActionType.ShowBatterySleepModePage,
                        ActionType.ShowBatterySavingModePage,
                        ActionType.ShowBatterySystemSettingPage);
                break;
            case 105:
                notifyItemsChanged(ActionType.ShowBatterySystemSettingPage);
                break;
        }
    }

    public final void notifyItemsChanged(ActionType... items) {
        for (ActionType item : items) {
            // Each card's position is found with indexOf on the adapter's current items, so it
            // follows the list order at the moment of the call.
            adapter.notifyItemChanged(adapter.getItems().indexOf(item.getItem()));
        }
    }

}
