/*
 * Toggle for the low-storage recommendation notification, kept as the
 * show-recommend-storage-not-enough flag in CommonPreferences. doStartAction flips the flag only
 * when the item is toggleable, then always forwards the event to the BulkProgress base. getUiState
 * combines the flag with toggleability, while isEnabledState reads the flag alone.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(
    label = "N204_GPush_Battery_B_View"
)
class NotEnoughStorageAlarmItem extends BulkProgress {
    public NotEnoughStorageAlarmItem() {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.NotEnoughStorageAlarm;
    }

    @Override
    public final boolean isEnabledState() {
        return CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough();
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Both conditions must hold. For example, with the flag on but the item not toggleable,
        // the result is an empty set, even though isEnabledState returns true.
        return CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough() && this.isToggleable()?EnumSet.of(UiState.Selected, UiState.Expanded):EnumSet.noneOf(UiState.class);
    }

    @Override
    public final void doStartAction(Event event) {
        if(this.isToggleable()) {
            CommonPreferences.INSTANCE.setShowRecommendStorageNotEnough(!CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough());
        }

        super.doStartAction(event);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Negation of the flag: with the alarm on, the bundle carries an off value. Other
        // annotations get null.
        return annotation instanceof FirebaseEvent?AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "Clean_Storage", "N", "Touch", !CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough()):null;
    }
}
