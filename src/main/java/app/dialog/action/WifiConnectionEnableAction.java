/*
 * On a button click, requests the Wi-Fi connection enable dialog from the dialog center, reusing
 * the event's own params; its button callbacks do nothing.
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

public class WifiConnectionEnableAction extends BaseDialogHandler {

    @Override
    public final void doStartAction(Event event) {
        if (event.type != EventType.OnBtnClicked) return;
        // A sender already set upstream is kept. event.params is used directly here, so it must be
        // non-null on a click event.
        if (!event.hasSender()) event.params.setSender(getClass());
        event.params.put(ParamKey.DialogId, DialogType.WIFI_CONNECTION_ENABLE);
        EventBuses.postTo(EventType.RequestDialog, event.params, EventTarget.toDialogCenter);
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
    public ItemProvider getItemType() {
        return ActionType.ShowWifiConnectionEnableDialog;
    }
}
