/*
 * A dialog request whose positive button sends the user to the app's settings screen through the
 * owning PermissionAction, and whose dismissal asks page fragments to refresh. PermissionAction
 * creates it when its permissions count as permanently denied.
 */
package app.action2;

import android.app.Activity;

import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;

import com.dorvira.alyac.event.Event;

import event.bus.EventBuses;
import event.bus.EventTarget;

class OpenSettingsDialogAction extends BaseRequestDialog {
    public final Activity activity;
    public final PermissionAction action;

    public OpenSettingsDialogAction(PermissionAction action2, Activity activity2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        // openAppSettings uses the owning action's request code, so the later activity result is
        // matched by that action's onEvent.
        this.action.openAppSettings(this.activity);
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
        EventBuses.postTo(EventType.RefreshPageFragment, new ParamMap(getClass()), EventTarget.toPageFragments);
    }
}
