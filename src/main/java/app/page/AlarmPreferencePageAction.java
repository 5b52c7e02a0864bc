/*
 * Opens AlarmPreferenceFragment through the inherited show-page flow and supplies analytics
 * parameters. Its item type comes from ActionRegistry rather than ActionType.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.settings.ActionRegistry;
import app.settings2.AlarmPreferenceFragment;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
@ActionAnnotation
public class AlarmPreferencePageAction extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return AlarmPreferenceFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAlarmPreferencePage;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Only the FirebaseEvent annotation gets a parameter bundle (Main, Noti_Manage, Touch).
        // ActionAnnotation or any other annotation gets null.
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Noti_Manage", "Touch");
        }
        return null;
    }
}
