/*
 * Suggestion action that toggles the screen cover by sending intents to ScreenCoverService, unless
 * the screen cover permission status is Warning or worse. In that case a locked device only gets a
 * toast. Otherwise, system dialogs are closed on older versions, the permission request action
 * starts with the same event, and the service is told to close the cover. getCustomLabel labels
 * taps on the ongoing notification.
 */
package app.action.items;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.screen_cover.ScreenCoverService;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import safety.issue.IssueStatus;
import app.safety.status.ScreenCoverPermission;
import app.resources3.ScreenCoverAction;
import app.toast.ToastUtils;
import app.util4.VersionChecks;

@ActionAnnotation
public class ToggleScreenCoverAction extends SuggestionItem {

    public ToggleScreenCoverAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public Context context;

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // 권한 체크
        if (ScreenCoverPermission.ScreenCoverPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // A null KeyguardManager counts as unlocked, so the permission request path runs.
            if (keyguardManager != null && keyguardManager.isDeviceLocked()) {
                ToastUtils.showToast(context, R.string.permission_screen_cover_special_can_draw_overlay_dialog_content);
            } else {
                // The close-system-dialogs broadcast is sent only when isOverS is false.
                if (!VersionChecks.isOverS()) {
                    Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    context.sendBroadcast(closeIntent);
                }
                // The original event is passed on, so its parameters reach the permission request
                // action.
                ActionType.RequestScreenCoverPermission.getItem().startAction(event);
                // 진행중인 폐쇄 모드를 해제해 준다.
                Intent exitServiceIntent = new Intent(context, ScreenCoverService.class);
                exitServiceIntent.setAction(ScreenCoverAction.ACTION_SCREEN_COVER_CLOSE.name());
                context.startService(exitServiceIntent);
            }
        } else {
            // When the permission is in order, the service receives the TOGGLE action and handles
            // showing or hiding the cover.
            Intent intent = new Intent(context, ScreenCoverService.class);
            intent.setAction(ScreenCoverAction.ACTION_SCREEN_COVER_TOGGLE.name());
            // ScreenCoverFrom, when present, is forwarded as the EXTRA_FROM string extra;
            // otherwise the intent carries no source.
            if (event.params.containsKey(ParamKey.ScreenCoverFrom)) {
                intent.putExtra("EXTRA_FROM", event.params.getString(ParamKey.ScreenCoverFrom));
            }
            context.startService(intent);
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        // The label is given only for an ongoing notification touch that goes through
        // ActionAnnotation.
        if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)
                && event.type == EventType.OnNotificationTouched
                && analyticsAnnotation instanceof ActionAnnotation) {
            return "ON_905_Screen_Touch";
        }
        return null;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ToggleScreenCover;
    }
}
