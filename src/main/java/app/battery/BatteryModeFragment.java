/*
 * Battery mode page that lists BatteryItemAdapter's rows and redraws the affected rows when
 * battery events arrive. Battery monitorables are prepared in onResume and released in onPause,
 * and destroying the view posts a request to dismiss the guide dialog. The guide is offered on
 * resume while the page is visible, and after an animation request.
 */
package app.battery;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.card.EventBusStop;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.navigation.PermissionGatedPage;
import board.BoardKey;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

import java.lang.annotation.Annotation;

public class BatteryModeFragment extends PermissionGatedPage {
    public final BatteryItemAdapter adapter = new BatteryItemAdapter();

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_battery_mode;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_battery_mode;
    }

    @Override
    public final EventBusStop getCardAdapter() {
        return this.adapter;
    }

    @Override
    public final SuggestionItem getPermissionItem() {
        return ActionType.RequestBatteryModePermission.getItem();
    }

    @Override
    public final boolean isPermissionRequired() {
        // Permission counts as required when the denied check is at Warning or more serious; lower
        // statuses let the page act normally and allow the guide.
        return PermissionCheckItem.BatteryModePermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning);
    }

    /**
     * Each type's item is found by indexOf in a freshly built item list and only that position is
     * redrawn; for example ShowBatterySystemSettingPage sits after the title and three other
     * actions, so position 4 is refreshed.
     */
    public final void refreshItems(ActionType... actionTypeArr) {
        for (ActionType actionType : actionTypeArr) {
            BatteryItemAdapter batteryItemAdapter = this.adapter;
            batteryItemAdapter.notifyItemChanged(batteryItemAdapter.getItems().indexOf(actionType.getItem()));
        }
    }

    public final void showGuideDialogIfNeeded() {
        // The board flag defaults to false when never written, so the guide opens each time until
        // that flag reads true.
        if (!isPermissionRequired() && !PublicBoard.INSTANCE.read(BoardKey.BatteryModeGuideDialogShown, Boolean.FALSE).booleanValue()) {
            ActionType.ShowBatteryModeGuideDialog.getItem().startAction(new Event(EventType.RequestDialog));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dismiss request carries this class and the guide dialog's id and is posted to the
        // dialog target.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.BATTERY_MODE_GUIDE);
        EventBuses.postTo(EventType.RequestDismissDialog, paramMap, EventTarget.toDialog);
    }

    @Override
    public void onEvent(Event event) {
        // The parent handles the event first; the switch then redraws only the rows each event
        // type can affect.
        super.onEvent(event);
        switch (event.type) {
            case BatteryModeChanged:
                refreshItems(ActionType.ShowBatteryChargingModePage, ActionType.ShowBatterySleepModePage,
                        ActionType.ShowBatterySavingModePage, ActionType.ShowBatterySystemSettingPage);
                return;
            // A system setting change redraws just the last row.
            case BatterySystemSettingChagned:
                refreshItems(ActionType.ShowBatterySystemSettingPage);
                return;
            case RequestAnimation:
                refreshItems(ActionType.ShowBatteryChargingModePage, ActionType.ShowBatterySleepModePage,
                        ActionType.ShowBatterySavingModePage, ActionType.ShowBatterySystemSettingPage);
                showGuideDialogIfNeeded();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases what onResume prepared, keeping the prepare and release calls paired across
        // pause and resume.
        BatteryFeatureManager.INSTANCE.getMonitorableHelper().releaseMonitorables();
    }

    @Override
    public void onResume() {
        super.onResume();
        BatteryFeatureManager.INSTANCE.getMonitorableHelper().prepareMonitorables();
        // Every row is rebound on return, since battery state may have changed while paused.
        this.adapter.notifyDataSetChanged();
        // Only a page visible to the user offers the guide on resume.
        if (getUserVisibleHint()) {
            showGuideDialogIfNeeded();
        }
    }
}
