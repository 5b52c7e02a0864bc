/*
 * Shows the drawer recommendation dialog and opens the main activity drawer when the user confirms
 * it. doStartAction posts the dialog request only for OnBtnClicked or OnNotificationTouched
 * events. The button callbacks are empty; the positive answer is caught instead by onDialogEvent,
 * an EventBus subscriber that runs on the main thread.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.actions.ItemProvider;
import app.dialog.DialogEventType;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

public class DrawerRecommendationDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowDrawerRecommendationDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        EventType eventType = event.type;

        if(eventType != EventType.OnBtnClicked && eventType != EventType.OnNotificationTouched) {
            return;
        }
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.DialogId, DialogType.DRAWER_RECOMMENDATION_DIALOG);
        EventBuses.postTo(EventType.RequestDialog, param, EventTarget.toDialogCenter);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(Event event) {
        if(event.type == EventType.ResponseDialog) {
            // Only responses whose Requester equals this instance are handled, so responses to
            // other handlers' dialogs are ignored.
            if(event.params.containsKey(ParamKey.Requester) && event.params.get(ParamKey.Requester).equals(this)) {
                if (event.params.containsKey(ParamKey.DialogEventType)) {
                    Object eventType = event.params.get(ParamKey.DialogEventType);
                    // The drawer action is started with the response event itself; negative and
                    // other dialog event types do nothing.
                    if(eventType == DialogEventType.EVENT_TYPE_BUTTON_POSITIVE) {
                        ActionType.OpenMainActivityDrawer.getItem().startAction(event);
                    }
                }
            }
        }
    }

}
