/*
 * Toggle for the QuaneVia feature: enabled shows the item as Selected and Expanded, disabled shows
 * no state; each action flips quaneViaEnable and calls notifyUiStateChanged to redraw.
 */
package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.QuaneViaPref
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class QuaneViaToggleItem : CallbackItem() {
    override fun getItemType(): ItemProvider = ActionRegistry.QuaneViaEnable
    override fun getUiState(): EnumSet<UiState> = if (QuaneViaPref.quaneViaEnable){
            EnumSet.of(UiState.Selected, UiState.Expanded)
        }else{
            EnumSet.noneOf(UiState::class.java)
        }
    override fun doStartAction(event: Event) {
        QuaneViaPref.quaneViaEnable = !QuaneViaPref.quaneViaEnable
        notifyUiStateChanged()
    }
}
