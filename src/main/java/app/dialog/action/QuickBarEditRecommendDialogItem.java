/*
 * Shows the quick bar edit recommendation dialog and, on confirmation, opens the ongoing shortcut
 * setting page. Only OnBtnClicked and OnNotificationTouched events post the request, each with a
 * new ParamMap naming this class as sender.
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

public class QuickBarEditRecommendDialogItem extends BaseDialogHandler {

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowQuickBarEditRecommendationByLightDialog;
    }

    @Override
    public void onClickNeturalButton(Event event) {

    }

    @Override
    public void onClickNegativeButton(Event event) {

    }

    @Override
    public void onClickPositiveButton(Event event) {
        // A fresh OnBtnClicked event is used rather than the dialog's event, so the setting page
        // receives none of the dialog's parameters.
        ActionType.ShowOngoingShortcutSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void doStartAction(Event event) {
        EventType eventType = event.type;

        if(eventType != EventType.OnBtnClicked&& eventType != EventType.OnNotificationTouched) {
            return;
        }
        ParamMap param = new ParamMap(this.getClass());
        param.put(ParamKey.DialogId, DialogType.QUICK_BAR_EDIT_RECOMMEND_BY_LIGHT);
        EventBuses.postTo(EventType.RequestDialog, param, EventTarget.toDialogCenter);
    }
}
