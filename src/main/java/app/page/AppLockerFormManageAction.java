/*
 * Suggestion item that forwards to the app locker settings group page by starting
 * ShowAppLockerSettingGroupPage with a fresh button-click event. It returns the same fixed
 * analytics parameter bundle for every annotation.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.settings.ActionRegistry;
import intents.ActionType;

import java.lang.annotation.Annotation;

/**
 * 앱잠금 설절 중 '서식 잠금'으로 이동
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class AppLockerFormManageAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // The caller's event and its parameters are not passed on; the settings group item
        // receives only a parameterless OnBtnClicked.
        ActionType.ShowAppLockerSettingGroupPage.getItem().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerPreferencePageFormManagePage;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return AnalyticsEvents.INSTANCE.getParam("Applock_List_More_Set");
    }
}
