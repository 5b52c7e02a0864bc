/*
 * Shows the antivirus scan-range bottom sheet. When its positive button is pressed, it runs the
 * scan-range setting action with the same event and then opens the scan progress page with
 * AntiVirusScanCheckShowRangeDialog set to false. The negative button does nothing, and dismissal
 * and close use the base class's empty handlers.
 */
package app.action2;

import app.actions.ItemProvider;
import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import app.settings.ActionRegistry;

import com.dorvira.alyac.event.Event;

import event.bus.EventBuses;
import event.bus.EventTarget;

public class ScanRangeBottomSheetAction extends BottomSheetAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowRangeBottomSheet;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        // The range setting runs first, so it has handled the event before the progress page
        // starts.
        ActionRegistry.AntiVirusScanRangeForFilesSetting.getItem().startAction(event);
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.AntiVirusScanCheckShowRangeDialog, Boolean.FALSE);
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.BottomSheetId, BottomSheetType.ANTIVIRUS_SCAN_RANGE_BOTTOM_SHEET);
        // The request is built from a fresh map; only ParamKey.BottomSheetId tells the
        // bottom-sheet center which sheet to show.
        EventBuses.postTo(EventType.RequestBottomSheet, paramMap, EventTarget.toBottomSheetCenter);
    }

    @Override
    public void onEvent(Event event) {
        // Sender-less events stop here, before the base class applies its own ResponseBottomSheet
        // checks.
        if (event.hasSender()) {
            super.onEvent(event);
        }
    }
}
