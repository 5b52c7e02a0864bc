/*
 * A settings switch for whether the floating capture control is always shown. Each click flips
 * FloatingSettings.floatingAlwaysShowing and refreshes the UI. getParameter builds the analytics
 * parameters for a FirebaseEvent tag, naming the state the switch moves to.
 */
package app.settings

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.capture.FloatingSettings
import com.dorvira.alyac.event.Event
import java.util.EnumSet

/**
 * getParameter builds a bundle only when it is handed a FirebaseEvent tag such as this one.
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class CaptureScreenFloatingItem : CallbackItem() {

    override fun getItemType(): ItemProvider {
        return ActionRegistry.CaptureScreenFloatingPreference
    }

    override fun getUiState(): EnumSet<UiState> {
        return when (FloatingSettings.floatingAlwaysShowing) {
            true -> EnumSet.of(UiState.Selected)
            else -> EnumSet.noneOf(UiState::class.java)
        }
    }

    /**
     * The label names the state the setting is switched to. For example,
     * "S01_Settings_Float_on" is used while floating is not yet always shown.
     */
    override fun getParameter(event: Event?, tag: Annotation?): Bundle? {
        // Any other tag, or a null one, yields no parameters.
        return when (tag) {
            is FirebaseEvent -> {
                val eventLabel = when (!FloatingSettings.floatingAlwaysShowing) {
                    true -> "S01_Settings_Float_on"
                    else -> "S01_Settings_Float_off"
                }

                AnalyticsEvents.INSTANCE.getParam(eventLabel)
            }
            else -> null
        }
    }

    override fun doStartAction(event: Event?) {
        // Flipped before the notify, so the UI reads the new state.
        FloatingSettings.floatingAlwaysShowing = !FloatingSettings.floatingAlwaysShowing
        notifyUiStateChanged()
    }

}
