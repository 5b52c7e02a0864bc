/*
 * Toggle for hiding the lock pattern with inverted display: Selected is shown when hidePattern is
 * false, so a checked item means the pattern stays visible; each action flips the preference and
 * calls notifyUiStateChanged.
 */
package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.AppLockerPreferences
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class AppLockerHidePatternItem : CallbackItem() {
    override fun getItemType(): ItemProvider = ActionRegistry.AppLockerHidePattern

    override fun getUiState(): EnumSet<UiState> = if (AppLockerPreferences.hidePattern) {
            EnumSet.noneOf(UiState::class.java)
        } else {
            EnumSet.of(UiState.Selected)
        }

    override fun doStartAction(event: Event?) {
        AppLockerPreferences.hidePattern = !AppLockerPreferences.hidePattern
        notifyUiStateChanged()
    }
}
