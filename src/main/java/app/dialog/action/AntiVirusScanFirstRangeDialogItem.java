/*
 * Requests the first-scan range option dialog and, on confirmation, applies the file scan range
 * setting and opens the scan progress page. doStartAction posts a RequestDialog to the dialog
 * center for any incoming event type, using a fresh ParamMap that names this class as sender. The
 * dialog center's response comes back through onEvent, which drops events without a sender before
 * the base handler routes button clicks.
 */
package app.dialog.action;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.settings.ActionRegistry;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class AntiVirusScanFirstRangeDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAntiVirusScanFirstRangeDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.DialogId, DialogType.ANTIVIRUS_SCAN_FIRST_RANGE_OPTION);
        param.put(ParamKey.CustomDialogMessageResID, R.string.title_text_scan_range);
        EventBuses.postTo(EventType.RequestDialog, param, EventTarget.toDialogCenter);
    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickPositiveButton(Event event) {
        // Applies the range setting with the dialog's own event first, then starts the progress
        // page from a fresh OnBtnClicked event whose only extra parameter sets
        // AntiVirusScanCheckShowRangeDialog to false.
        ActionRegistry.AntiVirusScanRangeForFilesSetting.getItem().startAction(event);
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.AntiVirusScanCheckShowRangeDialog, false);
        ActionType.ShowAntiVirusScanProgressPage.getItem().startAction(new Event(EventType.OnBtnClicked, param));

    }

    @Override
    public void onEvent(Event event) {
        if(event.hasSender() == false) {
            return;
        }
        super.onEvent(event);
    }
}
