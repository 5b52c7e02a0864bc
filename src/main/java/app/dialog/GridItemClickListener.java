/*
 * Turns a tap on a grid cell into a ResponseDialog event that carries the chosen SuggestionItem
 * and is posted to item-action subscribers.
 */
package app.dialog;

import android.view.View;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

public final class GridItemClickListener implements View.OnClickListener {
    public final ActionListDialog.GridActionItem owner;
    public final int position;

    public GridItemClickListener(ActionListDialog.GridActionItem owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the lookup, and its adapter field still holds the items;
        // a null item at that position posts nothing.
        owner.dialog.dismiss();
        ActionListDialog.GridActionItem item = (ActionListDialog.GridActionItem) owner.dialog.adapter.getItem(position);
        if (item != null) {
            ParamMap paramMap = new ParamMap(owner.dialog.getClass());
            // Requester is the dialog's eventSender, sent alongside the item-selected type and the
            // unwrapped action.
            paramMap.put(ParamKey.Requester, owner.dialog.eventSender);
            paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_ITEM_SELECTED);
            paramMap.put(ParamKey.DialogSelectedItem, ActionListDialog.GridActionItem.getItemAction(item));
            EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
        }
    }
}
