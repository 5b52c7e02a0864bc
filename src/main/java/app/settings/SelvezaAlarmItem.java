/*
 * Switch for the Selveza alarm, stored in SelvezaPref.useDetectSelvezaAlarm. While the
 * NotiSelvezaPermissionDenied check is at Warning or worse, a tap starts the
 * RequestNotiSelvezaPermission action and leaves the flag unchanged. Otherwise, turning the alarm
 * on takes effect at once. Turning it off opens a custom message dialog, whose
 * SelvezaAlarmDialogListener clears the flag on the negative button. getUiState shows Selected and
 * Expanded only when the flag is on and that check is below Warning.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.SelvezaPref;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class SelvezaAlarmItem extends CallbackItem {

    public SelvezaAlarmItem() {
        ComponentHolder.Companion.getComponent().inject(this);

    }

    @Override
    public final void doStartAction(Event event) {
        if (PermissionCheckItem.NotiSelvezaPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            // Without the notification permission, ask for it instead of toggling
            ActionType.RequestNotiSelvezaPermission.getItem().startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked));
        } else {
            final SelvezaPref preferences = SelvezaPref.INSTANCE;
            if ( preferences.getUseDetectSelvezaAlarm() ) {
                ParamMap params = new ParamMap(this.getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogTitle, this.context.getString(R.string.preference_dialog_title_safe));
                params.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.preference_dialog_message_detect_selveza_connection));
                params.put(ParamKey.CustomDialogNegativeButton, this.context.getString(R.string.preference_dialog_negative_alarm_off));
                params.put(ParamKey.CustomDialogPositiveButton, this.context.getString(R.string.preference_dialog_positive_alarm_on));
                params.put(ParamKey.DialogShowInCurrentActivity, true);

                // The flag is not written here; it stays true until the negative button is
                // pressed.
                SelvezaAlarmDialogListener promptDialogListener = new SelvezaAlarmDialogListener(this);

                promptDialogListener.startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked, params));
            } else {
                preferences.setUseDetectSelvezaAlarm(true);
            }

            // Refreshes on both the dialog path and the enable path, but not on the permission
            // path.
            this.notifyUiStateChanged();
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.DetectNotiSelvezaAlarm;
    }


    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Sends the inverse of the stored flag to analytics.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction(
                    "Noti", "Selveza", "N", "Touch", !SelvezaPref.INSTANCE.getUseDetectSelvezaAlarm()
            );
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        final EnumSet result;

        // Trace: a true flag with the permission check at Warning gives an empty set even though
        // the flag is on; a true flag with the check below Warning gives {Selected, Expanded}.
        if (SelvezaPref.INSTANCE.getUseDetectSelvezaAlarm() &&
                !PermissionCheckItem.NotiSelvezaPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            result = EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            result = EnumSet.noneOf(UiState.class);
        }

        return result;
    }

    /**
     * Read here only for the getString calls that build the dialog.
     */
    public Context context;

}
