/*
 * Toggle for the app locker: a tap passes the inverse of AppLockerPreferences.appLockerEnable to
 * AppLockManager.appLockerEnable and refreshes the item. getUiState reads that preference back and
 * shows Selected and Expanded while the locker is enabled.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import applocker2.AppLockManager;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.AppLockerPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class AppLockerEnableItem extends CallbackItem {

    @Override
    public final void doStartAction(Event event) {
        AppLockManager.INSTANCE.appLockerEnable(
                !AppLockerPreferences.INSTANCE.getAppLockerEnable()
        );

        this.notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AppLockerEnable;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Picks the name of the change a tap would make: while enabled it reports the off action,
        // and while disabled the on action.
        return AnalyticsEvents.INSTANCE.getParam(AppLockerPreferences.INSTANCE.getAppLockerEnable() ? "Applock_Set_Use_Off" : "Applock_Set_Use_On");
    }

    @Override
    public EnumSet<UiState> getUiState() {
        if (AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            return EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
