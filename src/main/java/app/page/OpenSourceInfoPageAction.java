/*
 * Opens OpenSourceLicenseFragment through the unchanged show-page flow and supplies an analytics
 * bundle for the FirebaseEvent annotation.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.settings2.OpenSourceLicenseFragment;
import intents.ActionType;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
@ActionAnnotation
public class OpenSourceInfoPageAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowOpenSourceInfoPage;
    }

    @Override
    public final Class getFragmentClass() {
        return OpenSourceLicenseFragment.class;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // FirebaseEvent gets the Main, Opensource_License, Touch bundle; every other annotation
        // gets null.
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Opensource_License", "Touch");
        }
        return null;
    }
}
