/*
 * Requests the antivirus send report dialog in the current activity when a button click arrives.
 * Other event types are ignored. The sender, dialog id and current-activity flag are written into
 * the incoming event's ParamMap in place, so any parameters the caller already set go along with
 * the request. The buttons are empty, and dismissal and events fall through to BaseDialogHandler.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class VirusSendReportDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowVirusSendReportDialog;
    }

    @Override
    public final void doStartAction(Event event) {

        if(event.type != EventType.OnBtnClicked) {
            return;
        }
        event.params.setSender(this.getClass());
        event.params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_SEND_REPORT);
        event.params.put(ParamKey.DialogShowInCurrentActivity, true);
        EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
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
    public void onDismiss(Event event) {
        super.onDismiss(event);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
}
