/*
 * Toggle for the new-package notification, kept as the new-package-notify flag in
 * CommonPreferences. When the item is toggleable, turning the alarm on takes effect at once.
 * Turning it off shows a no-title message dialog, and that dialog's negative button, in
 * AppUpdateDialogNegativeListener, clears the flag. The event always reaches the BulkProgress base
 * afterwards, and getParameter builds the analytics bundle.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.dialog3.DialogType;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;

@FirebaseEvent(
        label = "N204_GPush_Battery_B_View"
)
public class AppUpdateAlarmItem extends BulkProgress {
    /**
     * Filled by AppUpdateAlarmItemInjector separately from the inherited context; this class reads
     * it only for the dialog strings.
     */
    public Context context2;

    public AppUpdateAlarmItem() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AppUpdateAlarm;
    }

    @Override
    public final boolean isEnabledState() {
        return CommonPreferences.INSTANCE.getNewPackageNotiy();
    }

    @Override
    public final void doStartAction(Event event) {
        if (this.isToggleable()) {
            // Switching the alarm off asks for confirmation first.
            if (CommonPreferences.INSTANCE.getNewPackageNotiy()) {
                ParamMap paramMap = new ParamMap(this.getClass());
                paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
                paramMap.put(ParamKey.CustomDialogTitle, this.context2.getString(R.string.preference_dialog_title_when_update_title));
                paramMap.put(ParamKey.CustomDialogMessage, this.context2.getString(R.string.preference_dialog_title_when_update_message));
                paramMap.put(ParamKey.CustomDialogNegativeButton, this.context2.getString(R.string.preference_dialog_negative_alarm_off));
                paramMap.put(ParamKey.CustomDialogPositiveButton, this.context2.getString(R.string.preference_dialog_positive_alarm_on));
                paramMap.put(ParamKey.DialogShowInCurrentActivity, Boolean.valueOf(true));
                (new AppUpdateDialogNegativeListener(this)).startAction(new Event(EventType.OnBtnClicked, paramMap));
            } else {
                // Direct path with no dialog, so the UI refresh happens here. On the dialog path
                // the listener does the refresh instead.
                CommonPreferences.INSTANCE.setNewPackageNotiy(true);
                this.notifyUiStateChanged();
            }
        }

        // Runs even when the item is not toggleable and while the dialog is still open.
        super.doStartAction(event);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Negation of the flag: with the alarm on, the bundle carries an off value.
        return annotation instanceof FirebaseEvent ? AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Update", "N", "Touch", !CommonPreferences.INSTANCE.getNewPackageNotiy()) : null;
    }
}
