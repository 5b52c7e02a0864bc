/*
 * Settings item that flips CommonPreferences.appLeftDirNotification on each tap, but only while
 * canNotify() is true, and then always runs the BulkProgress action. Unlike the install alarm, it
 * shows no confirmation dialog and makes no explicit notifyUiStateChanged call in this class.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.prefs.CommonPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class AppLeftJunkAlarmItem extends BulkProgress {
    public AppLeftJunkAlarmItem() {
    }

    @Override
    public final boolean isAlarmEnabled() {
        return CommonPreferences.INSTANCE.getAppLeftDirNotification();
    }

    @Override
    public final void doStartAction(Event event) {
        if (this.canNotify()) {
            final CommonPreferences preferences = CommonPreferences.INSTANCE;

            // A plain toggle with no dialog: true becomes false and false becomes true.
            preferences.setAppLeftDirNotification(!preferences.getAppLeftDirNotification());
        }

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AppLeftJunkAlarm;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Sends the inverse of the stored flag to analytics.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction(
                    "Noti","Clean_Appfile", "N", "Touch", !CommonPreferences.INSTANCE.getAppLeftDirNotification()
            );
        }

        return null;
    }
}
