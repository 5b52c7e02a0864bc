/*
 * Requests the antivirus failed-item list dialog in the current activity on a button click.
 * doStartAction ignores other event types, reuses the caller's ParamMap or creates an empty one,
 * and posts it with this class as sender. onEvent drops senderless events before the base handler,
 * and the buttons do nothing.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class VirusFailItemListDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowVirusFailItemListDialog;
    }

    @Override
    public final void doStartAction(Event event) {

        if(event.type != EventType.OnBtnClicked) {
            return;
        }
        ParamMap params = event.params;
        if (params == null) {
            // Unlike the other requests here, the new map is built without a sender class, so
            // setSender below supplies it.
            params = new ParamMap();
        }
        params.setSender(this.getClass());
        params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_FAIL_ITEM_LIST);
        params.put(ParamKey.DialogShowInCurrentActivity, true);
        EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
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
    public void onEvent(Event event) {
        if(event.hasSender() == false) {
            return;
        }
        super.onEvent(event);
    }
}
