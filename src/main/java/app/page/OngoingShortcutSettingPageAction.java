/*
 * Opens TabSettingFragment through the default show-page flow, then calls GuidePromptHelper. For
 * the FirebaseEvent annotation it reports a Main, Ongoing_Edit, Touch bundle, and null otherwise.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.notify.GuidePromptHelper;
import app.shortcut.TabSettingFragment;
import intents.ActionType;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
@ActionAnnotation
public class OngoingShortcutSettingPageAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowOngoingShortcutSettingPage;
    }

    @Override
    public final Class getFragmentClass() {
        return TabSettingFragment.class;
    }

    @Override
    public final void doStartAction(Event event) {
        super.doStartAction(event);

        // Runs after super on every start, even when the base ignored the event type and posted no
        // page request.
        GuidePromptHelper
                .ignoreRecommendQuickLaunchBarByLight();
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Ongoing_Edit", "Touch");
        }
        return null;
    }
}
