/*
 * Spam notification toggle built on NotificationPermissionItem. The stored spam notify flag drives
 * both the enabled state and the UI state. A tap flips the flag only while notifications are
 * permitted, then always hands the event to the parent action.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.UiState;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class BlockSpamSetting extends NotificationPermissionItem {

    @Override
    public final boolean isEnabledState() {
        return CommonPreferences.INSTANCE.getSpamNotify();
    }

    @Override
    public final void doStartAction(Event event) {
        if (isNotificationEnabled()) {
            // Without notification permission the flag stays as it is; the parent action still
            // runs in both cases.
            CommonPreferences.INSTANCE.setSpamNotify(!CommonPreferences.INSTANCE.getSpamNotify());
        }
        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.BlockSpamAlarm;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // The on/off argument is the negation of the stored flag at the time analytics are
            // gathered.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Spam", "N", "Touch", !CommonPreferences.INSTANCE.getSpamNotify());
        }
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Selected and expanded only when the flag is on and notifications are allowed; if either
        // is off, the empty set is returned.
        if (CommonPreferences.INSTANCE.getSpamNotify() && isNotificationEnabled()) {
            return EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }
}
