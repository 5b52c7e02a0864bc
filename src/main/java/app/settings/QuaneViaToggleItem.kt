package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.QuaneViaPref
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class QuaneViaToggleItem : CallbackItem() {
    override val itemType: ItemProvider
        get() = ActionRegistry.QuaneViaEnable
    override val uiState: EnumSet<UiState>
        get() = if (QuaneViaPref.quaneViaEnable){
            EnumSet.of(UiState.Selected, UiState.Expanded)
        }else{
            EnumSet.noneOf(UiState::class.java)
        }
    override fun doStartAction(event: Event) {
        // The flip must come before the notify, so the redraw reads the new value.
        QuaneViaPref.quaneViaEnable = !QuaneViaPref.quaneViaEnable
        notifyUiStateChanged()
    }
}
