/*
 * A toggle entry for the floating alarm setting: a tap flips the stored flag, and the selected
 * state and analytics on/off value are read back from that same setting.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.AppSettings;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class FloatingAlarmItem extends CallbackItem {

    public FloatingAlarmItem() {

    }

    @Override
    public final void doStartAction(@NonNull Event event) {
        final AppSettings appSettings = AppSettings.INSTANCE;
        // Reads and writes the same AppSettings flag, so each call switches between on and off.
        appSettings.setFloatingAlarm(!appSettings.getFloatingAlarm());
        // Tells listeners to re-query getUiState, which now reflects the flipped value.
        notifyUiStateChanged();
    }

    @NonNull
    @Override
    public EnumSet<UiState> getUiState() {
        // On maps to {Selected}; off maps to an empty set, not null.
        if (AppSettings.INSTANCE.getFloatingAlarm()) {
            return EnumSet.of(UiState.Selected);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }

    @NonNull
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.FloatingeAlarm;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        // The on/off flag passed is the negation of the stored setting, for example true while the
        // alarm is currently off; any annotation that is not a FirebaseEvent yields null.
        if (annotation instanceof FirebaseEvent)
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Floating", "N", "Touch", !AppSettings.INSTANCE.getFloatingAlarm());
        else
            return null;
    }
}
