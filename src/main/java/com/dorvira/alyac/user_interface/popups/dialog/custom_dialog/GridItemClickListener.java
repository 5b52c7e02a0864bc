package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;

import app.dialog.DialogEventType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * Closes the SelectGridDialog and posts the item chosen at the bound position back to the requester.
 */
public final class GridItemClickListener implements View.OnClickListener {
    public final SelectGridDialog.GridItem owner;
    public final int position;

    public GridItemClickListener(SelectGridDialog.GridItem owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SelectGridDialog dialog = owner.getDialog();
        dialog.dismiss();
        SelectGridDialog.GridItem item = (SelectGridDialog.GridItem) dialog.adapter.getItem(position);
        if (item != null) {
            ParamMap paramMap = new ParamMap(dialog.getClass());
            paramMap.put(ParamKey.Requester, dialog.requesterClass);
            paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_ITEM_SELECTED);
            paramMap.put(ParamKey.DialogSelectedItem, SelectGridDialog.GridItem.getItemAction(item));
            EventBuses.postTo(EventType.ResponseDialog, paramMap, EventTarget.toItemActions);
        }
    }
}
