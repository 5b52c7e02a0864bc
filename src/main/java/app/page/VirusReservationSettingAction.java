/*
 * Opens the scan reservation settings page and picks analytics labels and parameters by sender.
 * Events sent from MainActivity get one action label and no Firebase label or parameters. Events
 * from anywhere else, including those without a sender, get a different action label, a Firebase
 * label and a fixed parameter bundle.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.MainActivity;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.settings2.ScanReservationFragment;
import intents.ActionType;

import java.lang.annotation.Annotation;

/**
 * 바이러스 검사 예약 설정 화면
 */
@ActionAnnotation
@FirebaseEvent
public class VirusReservationSettingAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass(){
        return ScanReservationFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowVirusReservSttingPage;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        if(annotation instanceof ActionAnnotation) {
            // hasSender is checked first, so getSender runs only when a sender exists; for
            // example, an event with no sender gets SET_924_Menu_Edit.
            if(event.hasSender() && event.getSender().equals(MainActivity.class))
                return "M_Tab_Add";
            else
                return "SET_924_Menu_Edit";
        }
        if(annotation instanceof FirebaseEvent) {
            if(event.hasSender() && event.getSender().equals(MainActivity.class))
                return null;
            else
                return "N204_GPush_Battery_B_View";
        }
        return null;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if((annotation instanceof ActionAnnotation
           || annotation instanceof FirebaseEvent)
           && !(event.hasSender() && event.getSender().equals(MainActivity.class)))
            return AnalyticsEvents.INSTANCE.getParam("Main", "Home_Edit", "Touch");
        return null;
    }
}
