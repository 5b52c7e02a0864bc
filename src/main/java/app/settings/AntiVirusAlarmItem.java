/*
 * Settings toggle for the scan recommendation notification, kept as the show-recommend-notify flag
 * in ScanPreferences. isEnabledState reads that flag. doStartAction flips it only when the item is
 * toggleable, then always passes the event on to the BulkProgress base. getParameter builds the
 * analytics bundle.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.prefs.ScanPreferences;

import java.lang.annotation.Annotation;

@FirebaseEvent(
    label = "N204_GPush_Battery_B_View"
)
class AntiVirusAlarmItem extends BulkProgress {
    public AntiVirusAlarmItem() {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusAlarm;
    }

    @Override
    public final boolean isEnabledState() {
        return ScanPreferences.INSTANCE.getShowRecommendNotify();
    }

    @Override
    public final void doStartAction(Event event) {
        if(this.isToggleable()) {
            ScanPreferences.INSTANCE.setShowRecommendNotify(!ScanPreferences.INSTANCE.getShowRecommendNotify());
        }

        super.doStartAction(event);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // The bundle gets the negation of the stored flag, so a flag of true yields an off value.
        // Any annotation other than FirebaseEvent gets null.
        return annotation instanceof FirebaseEvent?AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Scan", "N", "Touch", !ScanPreferences.INSTANCE.getShowRecommendNotify()):null;
    }
}
