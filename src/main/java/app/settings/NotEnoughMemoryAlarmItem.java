/*
 * Toggle for the low-memory recommendation notification, kept as the show-recommend-memory flag in
 * CommonPreferences. doStartAction flips the flag only when the item is toggleable, then always
 * forwards the event to the BulkProgress base. isEnabledState and getParameter read the same flag.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;

@FirebaseEvent(
    label = "N204_GPush_Battery_B_View"
)
class NotEnoughMemoryAlarmItem extends BulkProgress {
    public NotEnoughMemoryAlarmItem() {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.NotEnoughMemoryAlarm;
    }

    @Override
    public final boolean isEnabledState() {
        return CommonPreferences.INSTANCE.getShowRecommendMemory();
    }

    @Override
    public final void doStartAction(Event event) {
        if(this.isToggleable()) {
            CommonPreferences.INSTANCE.setShowRecommendMemory(!CommonPreferences.INSTANCE.getShowRecommendMemory());
        }

        super.doStartAction(event);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Negation of the flag: with the alarm on, the bundle carries an off value. Other
        // annotations get null.
        return annotation instanceof FirebaseEvent?AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Memory", "N", "Touch", !CommonPreferences.INSTANCE.getShowRecommendMemory()):null;
    }
}
