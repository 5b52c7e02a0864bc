/*
 * Requests the dialog that asks the user to turn on the app locker, and acts on the answer.
 * doStartAction adds the dialog id, the message resource and the show-in-current-activity flag to
 * the incoming event's params, then re-posts that event type to the dialog center. A positive
 * click enables the locker and shows a toast using the injected context. The neutral and negative
 * buttons do nothing.
 */
package app.dialog.action;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import applocker2.AppLockManager;
import app.dialog3.DialogType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import app.toast.ToastUtils;

public class AppLockerEnableDialogAction extends BaseDialogHandler {
    public Context context;

    public AppLockerEnableDialogAction() {
        // Fills the context field through the component at construction, so the positive-button
        // toast has a Context to use.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowAppLockerEnableDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Other event types are ignored, so only a RequestDialog event brings up this dialog.
        if (event.type == EventType.RequestDialog) {
            event.params.setSender(getClass());
            event.params.put(ParamKey.DialogId, DialogType.APP_LOCKER_ENABLE_DIALOG);
            event.params.put(ParamKey.CustomDialogMessageResID, Integer.valueOf(R.string.app_locker_dialog_enable_message));
            event.params.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
            EventBuses.postTo(event.type, event.params, EventTarget.toDialogCenter);
        }
    }

    @Override
    public void onClickPositiveButton(Event event) {
        AppLockManager.INSTANCE.appLockerEnable(true);
        ToastUtils.showToast(this.context, R.string.toast_app_locker_enabled);
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }
}
