/*
 * Settings item for the app-install notification switch, stored in
 * CommonPreferences.packageInstallNotify. A tap changes the setting only when canNotify() allows
 * it. Turning it on writes the preference at once. Turning it off opens a custom message dialog,
 * and its PackageInstallNotifyDialogListener clears the flag when the negative button is pressed.
 * Either way the tap then runs BulkProgress.doStartAction. getUiState combines this flag,
 * canNotify() and packInstallInfo, and the context4 field, set by AppInstallAlarmMembersInjector,
 * supplies the dialog strings.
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
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class AppInstallAlarmItem extends BulkProgress {

    /**
     * Requests member injection from the shared component; context4 is assigned only by injection,
     * and doStartAction reads it for the dialog strings.
     */
    public AppInstallAlarmItem() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isAlarmEnabled() {
        return CommonPreferences.INSTANCE.getPackageInstallNotify();
    }

    @Override
    public final void doStartAction(Event event) {
        // When canNotify() is false neither branch runs and the preference stays as it was, but
        // the superclass action below still runs.
        if (this.canNotify()) {
            final CommonPreferences preferences = CommonPreferences.INSTANCE;
            if (preferences.getPackageInstallNotify()) {
                // Turning the alarm off asks for confirmation first
                ParamMap params = new ParamMap(this.getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogTitle, this.context4.getString(R.string.preference_dialog_title_safe));
                params.put(ParamKey.CustomDialogMessage, this.context4.getString(R.string.preference_dialog_message_alarm_install_app));
                params.put(ParamKey.CustomDialogNegativeButton, this.context4.getString(R.string.preference_dialog_negative_alarm_off));
                params.put(ParamKey.CustomDialogPositiveButton, this.context4.getString(R.string.preference_dialog_positive_alarm_on));
                params.put(ParamKey.DialogShowInCurrentActivity, true);

                PackageInstallNotifyDialogListener promptDialogListener = new PackageInstallNotifyDialogListener(this);

                // The preference is not changed here; it changes only if the user presses the
                // negative button, which the listener handles.
                promptDialogListener.startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked, params));
            } else {
                preferences.setPackageInstallNotify(true);

                this.notifyUiStateChanged();
            }
        }

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AppInstallAlarm;
    }


    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Reports the inverse of the stored flag, e.g. true while install notifications are
            // off.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction(
                    "Noti", "App_Install", "N", "Touch", !CommonPreferences.INSTANCE.getPackageInstallNotify()
            );
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        EnumSet result;

        final CommonPreferences preferences = CommonPreferences.INSTANCE;

        // Trace: packInstallInfo false, notify true and canNotify true gives {Disabled, Expanded,
        // Selected}; packInstallInfo true and notify false gives an empty set. Selected needs both
        // the flag and canNotify().
        if ( !preferences.getPackInstallInfo() ) {
            if (preferences.getPackageInstallNotify() && this.canNotify()) {
                result = EnumSet.of(UiState.Disabled, UiState.Expanded, UiState.Selected);
            } else {
                result = EnumSet.of(UiState.Disabled, UiState.Expanded);
            }
        } else if (preferences.getPackageInstallNotify() && this.canNotify()) {
            result = EnumSet.of(UiState.Selected);
        } else {
            result = EnumSet.noneOf(UiState.class);
        }

        return result;
    }

    /**
     * Read here only for the getString calls in doStartAction.
     */
    public Context context4;

}
