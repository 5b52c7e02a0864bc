/*
 * Flips the preference for recommending the app locker for newly installed apps on each click, and
 * shows it as selected while it is on.
 */
package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.AppLockerPreferences
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class AppLockerRecommendNewItem : CallbackItem() {

    override fun getItemType(): ItemProvider {
        return ActionRegistry.AppLockerRecommendNewInstalledApp
    }

    /**
     * Selected while the preference is true; an empty set otherwise.
     */
    override fun getUiState(): EnumSet<UiState> {
        return if (AppLockerPreferences.appLockerRecommendNewInstalledApp) {
            EnumSet.of(UiState.Selected)
        } else {
            EnumSet.noneOf(UiState::class.java)
        }
    }

    override fun doStartAction(event: Event?) {
        // Flipped before the notify, so the UI reads the new value.
        AppLockerPreferences.appLockerRecommendNewInstalledApp = !AppLockerPreferences.appLockerRecommendNewInstalledApp
        notifyUiStateChanged()
    }

}
