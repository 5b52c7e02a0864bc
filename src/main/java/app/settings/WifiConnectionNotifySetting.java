/*
 * Wi-Fi connection alert toggle. When notifications are allowed and alerts are on, a tap does not
 * switch them off directly; it opens a confirmation dialog, and WifiConnectionDialogListener's
 * negative button does the switching off. When alerts are off, a tap turns them on at once and
 * tells WifiController. The parent action runs after either path, and the row is selected only
 * when both the flag and the notification permission are set.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.UiState;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.ConnectionSettings;
import app.dialog.action.BaseRequestDialog;
import app.wifi.control.WifiController;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
@ActionAnnotation
class WifiConnectionNotifySetting extends NotificationPermissionItem {

    @Override
    public final boolean isEnabledState() {
        return ConnectionSettings.INSTANCE.getNotifyConnection();
    }

    @Override
    public final void doStartAction(Event event) {
        if (isNotificationEnabled()) {
            // Switching off needs confirmation; switching on does not.
            if (ConnectionSettings.INSTANCE.getNotifyConnection()) {
                ParamMap params = new ParamMap(getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogTitle, StringResolver.getString(R.string.preference_dialog_title_safe));
                params.put(ParamKey.CustomDialogMessage, StringResolver.getString(R.string.preference_dialog_message_alarm_wifi_connection));
                params.put(ParamKey.CustomDialogNegativeButton, StringResolver.getString(R.string.preference_dialog_negative_alarm_off));
                params.put(ParamKey.CustomDialogPositiveButton, StringResolver.getString(R.string.preference_dialog_positive_alarm_on));
                // Asks the dialog center to show the dialog in the current activity.
                params.put(ParamKey.DialogShowInCurrentActivity, true);

                // The listener is given this item so it can refresh this item's UI state after the
                // negative button.
                BaseRequestDialog dialogListener = new WifiConnectionDialogListener(this);

                // Started at once, unlike the delayed start used by the ongoing shortcut dialog.
                dialogListener.startAction(new Event(EventType.OnBtnClicked, params));
            } else {
                ConnectionSettings.INSTANCE.setNotifyConnection(true);
                WifiController.INSTANCE.notifyConnectionFilterOptionChanged();
            }
        }
        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.WifiConnectionNotify;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // The on/off argument is the negation of the stored connection notify flag.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Wifi_Secu", "N", "Touch", !ConnectionSettings.INSTANCE.getNotifyConnection());
        }
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Selected and expanded only when the flag is on and notifications are allowed; otherwise
        // the empty set is returned.
        if (ConnectionSettings.INSTANCE.getNotifyConnection() && isNotificationEnabled()) {
            return EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
