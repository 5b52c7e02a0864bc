package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;

import app.dialog.DialogEventType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * Closes the SelectListDialog and posts the item chosen at the bound position back to the requester.
 */
public final class ListItemClickListener implements View.OnClickListener {
    public final SelectListDialog.ListItem owner;
    public final int position;

    public ListItemClickListener(SelectListDialog.ListItem owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SelectListDialog dialog = owner.getDialog();
        dialog.dismiss();
        SelectListDialog.ListItem item = (SelectListDialog.ListItem) dialog.adapter.getItem(position);
        if (item != null) {
            ParamMap paramMap = new ParamMap(dialog.getClass());
            paramMap.put(ParamKey.Requester, dialog.requesterClass);
            paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_ITEM_SELECTED);
            paramMap.put(ParamKey.DialogSelectedItem, SelectListDialog.ListItem.getItemAction(item));
            EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
        }
    }
}
