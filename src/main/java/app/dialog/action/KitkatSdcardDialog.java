/*
 * Opens the KitKat SD card dialog in the current activity on a button click. Its button callbacks
 * do nothing, so responses arrive but have no effect.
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

public class KitkatSdcardDialog extends BaseDialogHandler {


    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowKitkatSdcardDialog;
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
    public void onEvent(final Event event) {
        // Events without a sender are dropped before the base filter sees them.
        if (!event.hasSender())
            return;

        super.onEvent(event);
    }

    @Override
    public final void doStartAction(Event event) {
        // Unlike most handlers here, the sender is not overwritten. Caller params keep their own
        // sender, and a missing map is built from this class.
        if (event.type == EventType.OnBtnClicked) {
            ParamMap params = event.params;
            if (params == null)
                params = new ParamMap(getClass());

            params.put(ParamKey.DialogId, DialogType.ANTIVIRUS_KITKAT_SDCARD);
            params.put(ParamKey.DialogShowInCurrentActivity, true);

            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        }
    }

}
