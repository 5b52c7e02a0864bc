/*
 * Requests the repackage dialog when a button click arrives, and relays the dialog's dismissal to
 * the splash page. Events without a sender never reach the base handling. The buttons do nothing.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;

public class RepackageDialogAction extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowRepackageDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.type == EventType.OnBtnClicked) {
            // The caller's params are reused when present, so their values reach the dialog
            // unchanged, including their sender. Otherwise a new map with this class as sender is
            // used.
            ParamMap paramMap = event.params != null ? event.params : new ParamMap(getClass());
            paramMap.put(ParamKey.DialogId, DialogType.REPACKAGE);
            paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
            EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        // The dismissal is re-posted under the same event type to the splash page, with this class
        // set as sender.
        event.params.setSender(getClass());
        EventBuses.postTo(event.type, event.params, EventTarget.toSplashPage);
    }

    @Override
    public void onEvent(Event event) {
        // Events with no sender are dropped before any base-class dispatch.
        if (event.hasSender()) {
            super.onEvent(event);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
