/*
 * Offers a dialog for choosing the antivirus scan range, and reports the option as disabled while
 * a virus scan is running. doStartAction posts a RequestDialog with the range-option dialog id, a
 * title string from the injected context and the show-in-current-activity flag. A positive click
 * passes the event to the scan-range-for-files setting action and then posts a refresh for the
 * antivirus page fragment. getUiState checks the background task's state each time it is called.
 */
package app.dialog.action;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.EnumSet;

import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import analytics.ActionAnnotation;
import antivirus.scan2.AntiVirusManager;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import intents.ActionType;
import app.settings.ActionRegistry;
import app.task3.TaskState;

@ActionAnnotation
public class ScanRangeOptionDialogAction extends BaseDialogHandler implements HasUiState {
    public Context context;

    public ScanRangeOptionDialogAction() {
        // Injects the context that doStartAction needs for the message string.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntiVirusScanRangeDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Every incoming event opens the dialog, and a new map is used, so none of the caller's
        // params are forwarded.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.ANTIVIRUS_SCAN_RANGE_OPTION);
        paramMap.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.title_text_scan_range));
        paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
        EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Returns Disabled only while the background task named VIRUS_SCAN is Running. Any other
        // state gives an empty set, meaning no restriction.
        if (AntiVirusManager.INSTANCE.getTaskProvider().getBackgroundTask("VIRUS_SCAN").getState() == TaskState.Running) {
            return EnumSet.of(UiState.Disabled);
        }
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender are dropped before the base dispatch.
        if (event.hasSender()) {
            super.onEvent(event);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // The setting action runs before the refresh is posted, so the antivirus page is refreshed
        // after the setting action has been started.
        ActionRegistry.AntiVirusScanRangeForFilesSetting.getItem().startAction(event);
        EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment);
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
