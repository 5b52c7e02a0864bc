/*
 * Opens VirusSendReportFragment and chooses analytics labels and parameters by where the click
 * came from. Events whose sender is MainActivity get different values from all other senders,
 * including events with no sender.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.settings2.VirusSendReportFragment;
import intents.ActionType;

import java.lang.annotation.Annotation;

@FirebaseEvent
@ActionAnnotation
public class SendReportSettingPageAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return VirusSendReportFragment.class;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        String customLabel = null;
        // ActionAnnotation gets M_Tab_Add for a MainActivity sender and SET_924_Menu_Edit
        // otherwise, including a missing sender.
        if (annotation instanceof ActionAnnotation) {
            if (event.hasSender() && event.getSender().equals(MainActivity.class)) {
                customLabel = "M_Tab_Add";
            } else {
                customLabel = "SET_924_Menu_Edit";
            }
        } else if (annotation instanceof FirebaseEvent) {
            if (event.hasSender() && event.getSender().equals(MainActivity.class)) {
                customLabel = null;
            } else {
                customLabel = "N204_GPush_Battery_B_View";
            }
        }
        return customLabel;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSendReportSttingPage;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        Bundle bundle = null;
        if (annotation instanceof ActionAnnotation ||
                annotation instanceof FirebaseEvent) {
            // Both annotations share this rule: a MainActivity sender gets null, and every other
            // event gets the Main, Home_Edit, Touch bundle.
            if (!(event.hasSender()
                    && event.getSender().equals(MainActivity.class))) {
                bundle = AnalyticsEvents.INSTANCE.getParam("Main", "Home_Edit", "Touch");
            }
        }
        return bundle;
    }
}
