/*
 * Switch that allows use of mobile network data, kept as the use-3g flag in CommonPreferences.
 * Every doStartAction flips the flag without any toggleable check and refreshes the UI. getUiState
 * shows Selected while the flag is on, and getParameter reports the negated flag.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.CommonPreferences;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(
    label = "N204_GPush_Battery_B_View"
)
class MobileNetworkDataItem extends CallbackItem {
    public MobileNetworkDataItem() {
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.UsingMobileNetwork;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return CommonPreferences.INSTANCE.getUse3g()?EnumSet.of(UiState.Selected):EnumSet.noneOf(UiState.class);
    }

    @Override
    public final void doStartAction(Event event) {
        // The flip is unconditional, so repeated events alternate the value.
        CommonPreferences.INSTANCE.setUse3g(!CommonPreferences.INSTANCE.getUse3g());
        this.notifyUiStateChanged();
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // With data use on, the bundle carries an off value. Other annotations get null.
        return annotation instanceof FirebaseEvent?AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Data", "Touch", !CommonPreferences.INSTANCE.getUse3g()):null;
    }
}
