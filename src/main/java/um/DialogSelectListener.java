package um;

import com.dorvira.alyac.event.Event;

import app.dialog.DialogEventType;
import app.dialog.action.BaseRequestDialog;
import app.event.ParamKey;

/**
 * One-off dialog request whose dialog offers a list of items; the item the user picks comes back
 * through onItemSelected, with the picked item under ParamKey.DialogSelectedItem.
 */
public class DialogSelectListener extends BaseRequestDialog {
    @Override
    public void dispatchDialogEvent(Event event) {
        super.dispatchDialogEvent(event);
        if (event.params.containsKey(ParamKey.DialogEventType)
                && event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_ITEM_SELECTED) {
            onItemSelected(event);
        }
    }

    public void onItemSelected(Event event) {
    }
}
