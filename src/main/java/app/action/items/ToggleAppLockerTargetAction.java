/*
 * Suggestion action that adds or removes an app, named by the event's PackageName, from the app
 * locker's target list. If the locker is turned off, it starts the enable dialog action instead.
 * As a PermissionAware item, it reports the usage stats permission as its requirement and the
 * permission page action as the way to request it. getAdditionalEventParameter supplies the dialog
 * and floating message strings.
 */
package app.action.items;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.PermissionAware;
import app.actions.SuggestionItem;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import applocker2.AppLockManager;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import permissions.PermissionCheckItem;
import app.prefs.AppLockerPreferences;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class ToggleAppLockerTargetAction extends SuggestionItem implements PermissionAware {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // Without a PackageName parameter the action does nothing: it neither toggles a target nor
        // shows the dialog.
        if (event.params.containsKey(ParamKey.PackageName)) {
            if(AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
                AppLockManager.INSTANCE.toggleAppLockerTarget(event.params.getString(ParamKey.PackageName));
            } else {
                // The enable dialog is launched through its own action with a fresh RequestDialog
                // event, so none of the original event's parameters are passed on.
                ActionType.ShowAppLockerEnableDialog.getItem().startAction(new Event(EventType.RequestDialog));
            }
        }
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ParamMap getAdditionalEventParameter() {
        // The three string resource IDs are what the permission dialog and floating message show
        // when usage stats access is missing.
        final ParamMap paramMap = new ParamMap();
        paramMap.put(ParamKey.NormalPermissionMessageResID, R.string.permission_app_locker_special_usage_stats_dialog_content);
        paramMap.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_app_locker_special_usage_stats_dialog_sub_content);
        paramMap.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_app_locker_special_usage_stats_floating_content);
        return paramMap;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleAppLockerTarget;
    }

    @Override
    public Bundle getParameter(Event event, Annotation analyticsAnnotation) {
        if (event.params.containsKey(ParamKey.PackageName)) {
            // The analytics parameter depends on the app's target state at the time of the call.
            // An app that is already a target yields the unlock label; any other app yields the
            // lock label. Without PackageName, null is returned.
            return AnalyticsEvents.INSTANCE.getParam(
                    AppLockManager.INSTANCE.isAppLockerTarget(event.params.getString(ParamKey.PackageName))
                            ? "Applock_List_Unlock" : "Applock_List_Lock");
        }
        return null;
    }

    @Override
    public PermissionCheckItem getPermissionIssue() {
        return PermissionCheckItem.UsageStatsNotAllowed;
    }

    @Override
    public ItemProvider getPermissionRequestAction() {
        return ActionType.ShowUsageStatsPermissionPage;
    }
}
