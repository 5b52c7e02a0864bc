/*
 * Runs the parent's item-selected handling first, then takes the chosen ItemProvider from the
 * event's params and starts that item's action with an OnBtnClicked event carrying the same
 * params.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import com.dorvira.alyac.event.Event;

import um.DialogSelectListener;

import app.actions.ItemProvider;

import app.event.EventType;
import app.event.ParamKey;

class DialogItemSelectListener extends DialogSelectListener {
    @Override
    public void onItemSelected(Event eventObject) {
        super.onItemSelected(eventObject);
        // Expects params to hold an ItemProvider under DialogSelectedItem; a missing entry gives
        // null, and the next line then throws.
        ItemProvider dialogItem = (ItemProvider) eventObject.params.get(ParamKey.DialogSelectedItem);
        dialogItem.getItem().startAction(new Event(EventType.OnBtnClicked, eventObject.params));
    }

    public DialogItemSelectListener() {}
}
