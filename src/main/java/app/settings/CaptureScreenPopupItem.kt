/*
 * A settings switch for showing a popup after a capture. Each click flips
 * FloatingSettings.captureThenPopup and refreshes the UI, and for a FirebaseEvent tag getParameter
 * supplies a label naming the state the switch moves to.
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

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class CaptureScreenPopupItem : CallbackItem() {

    override fun getItemType(): ItemProvider {
        return ActionRegistry.CaptureScreenPopupPreference
    }

    override fun getUiState(): EnumSet<UiState> {
        return if (FloatingSettings.captureThenPopup) {
            EnumSet.of(UiState.Selected)
        } else {
            EnumSet.noneOf(UiState::class.java)
        }
    }

    override fun getParameter(event: Event?, tag: Annotation?): Bundle? {
        return when (tag) {
            is FirebaseEvent -> {
                // The label names the target state: while captureThenPopup is true the click turns
                // it off, so "S01_Settings_Dialog_off" is used.
                val eventLabel = when (FloatingSettings.captureThenPopup) {
                    true -> "S01_Settings_Dialog_off"
                    else -> "S01_Settings_Dialog_on"
                }
                AnalyticsEvents.INSTANCE.getParam(eventLabel)
            }
            else -> null
        }
    }

    override fun doStartAction(event: Event?) {
        // Flipped before the notify, so the UI reads the new state.
        FloatingSettings.captureThenPopup = !FloatingSettings.captureThenPopup
        notifyUiStateChanged()
    }

}
