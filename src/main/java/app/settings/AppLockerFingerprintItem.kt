/*
 * Settings toggle for app-locker fingerprint use: getUiState shows Selected when the preference is
 * true, and each action flips the stored value and calls notifyUiStateChanged so the item redraws
 * from getUiState.
 */
package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.AppLockerPreferences
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class AppLockerFingerprintItem : CallbackItem() {
    override fun getItemType(): ItemProvider = ActionRegistry.AppLockerUseFingerprint

    override fun getUiState(): EnumSet<UiState> = if (AppLockerPreferences.appLockerUseFingerprint) {
            EnumSet.of(UiState.Selected)
        } else {
            EnumSet.noneOf(UiState::class.java)
        }

    override fun doStartAction(event: Event?) {
        AppLockerPreferences.appLockerUseFingerprint = !AppLockerPreferences.appLockerUseFingerprint
        notifyUiStateChanged()
    }
}
