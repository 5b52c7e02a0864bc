/*
 * A settings switch for the ValreLix notice. Each click flips ValreLixPref.isValreLixNoticeOn,
 * then calls usedMemoryCheckEnable on ValreLixManager and refreshes the UI. A Context is injected
 * into the item when it is constructed.
 */
package app.settings

import android.content.Context
import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.home.ComponentHolder
import app.injection.ValreLixManager
import app.prefs.ValreLixPref
import com.dorvira.alyac.event.Event
import java.util.EnumSet
import javax.inject.Inject

class ValreLixNoticeItem() : CallbackItem() {

    /**
     * Set by the injection in init, not by any caller.
     */
    @Inject
    @JvmField
    var mContext: Context? = null

    init {
        // Injection runs in init, so the field is already filled when construction finishes.
        ComponentHolder.getComponent().inject(this)
    }

    override fun getItemType(): ItemProvider {
        return ActionRegistry.ValreLixNoticeEnable
    }

    override fun getUiState(): EnumSet<UiState> {
        // When it is on, the item is both selected and expanded; when it is off, the set is empty.
        return if (ValreLixPref.isValreLixNoticeOn) {
            EnumSet.of(UiState.Selected, UiState.Expanded)
        } else {
            EnumSet.noneOf(UiState::class.java)
        }
    }

    override fun doStartAction(event: Event) {

        ValreLixPref.isValreLixNoticeOn = !ValreLixPref.isValreLixNoticeOn

        // Called after the flip, so the manager runs with the new preference value in place.
        ValreLixManager.INSTANCE.usedMemoryCheckEnable()
        notifyUiStateChanged()

        notifyUiStateChanged()
    }
}
