/*
 * Opens the battery mode guide dialog and records on the shared PublicBoard that the guide was
 * shown. Each instance requests the permit for BoardKey.BatteryModeGuideDialogShown once and later
 * uses it to write that flag. All three dialog buttons are no-ops.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.dialog3.DialogType;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class BatteryModeGuideDialogItem extends BaseDialogHandler {

    public final Permit batteryGuideShown = PublicBoard.INSTANCE.requestPermit(BoardKey.BatteryModeGuideDialogShown);

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowBatteryModeGuideDialog;
    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public void onClickPositiveButton(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        // The flag is written before the dialog request is posted, and for every event type, so it
        // is set whether or not the dialog appears.
        PublicBoard.INSTANCE.write(batteryGuideShown, true);

        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.BATTERY_MODE_GUIDE);
        EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
    }
}
