/*
 * Opens the report-sending dialog in the current activity on a button click. Its button callbacks
 * are empty, and onEvent and onDismiss only delegate to the base behavior.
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

public class NotiSelvezaSendReportDialog extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowNotiSelvezaSendReportDialog;
    }

    @Override
    public void onClickPositiveButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public final void doStartAction(Event event) {
        // The caller's params must be non-null here, because unlike the other handlers no fresh
        // map is made.
        if (event.type == EventType.OnBtnClicked) {
            event.params.setSender(getClass());
            event.params.put(ParamKey.DialogId, DialogType.NOTI_SMISING_SEND_REPORT);
            event.params.put(ParamKey.DialogShowInCurrentActivity, true);
            EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
    }

}
