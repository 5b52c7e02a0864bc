/*
 * Entry for the app locker change page, reached from the manage page. It has its own registry key
 * and analytics name but does no work itself, forwarding each tap to the ShowAppLockerChangePage
 * item.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class AppLockerManageChangeItem extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {

        // Sends a fresh OnBtnClicked event with no params, so the incoming event is not passed on.
        ActionRegistry.ShowAppLockerChangePage.getItem().startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerChangePageFromManagePage;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("Applock_List_More_Change");
    }

    @Override
    public void onEvent(Event event) {

    }
}
