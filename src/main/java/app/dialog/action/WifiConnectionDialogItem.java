/*
 * Requests the Wi-Fi connection dialog on a button click, reusing the incoming event's parameters.
 * Other event types are ignored, and the three button callbacks do nothing, so the dialog has no
 * follow-up action here.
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

public class WifiConnectionDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiConnectionDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        if(event.type != EventType.OnBtnClicked) {
            return;
        }
        // A sender already on the event is kept, and this class is set only when the event has
        // none; unlike the report dialogs, no current-activity flag is added.
        if (event.hasSender() == false) {
            event.params.setSender(this.getClass());
        }
        event.params.put(ParamKey.DialogId, DialogType.WIFI_CONNECTION);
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
}
