/*
 * A settings switch that flips QuaneViaPref.quaneViaNotice on each click and shows the item as
 * selected and expanded while it is on.
 */
package app.settings

import app.actions.CallbackItem
import app.actions.ItemProvider
import app.actions.UiState
import app.prefs.QuaneViaPref
import com.dorvira.alyac.event.Event
import java.util.EnumSet

class QuaneViaNoticeItem : CallbackItem() {

    override fun getItemType(): ItemProvider {
        return ActionRegistry.QuaneViaNoticeAlarm
    }

    override fun getUiState(): EnumSet<UiState> {
        return if (QuaneViaPref.quaneViaNotice) {
            // When it is on, the item is both selected and expanded, so any content tied to
            // expansion is shown too.
            EnumSet.of(UiState.Selected, UiState.Expanded)
        } else {
            EnumSet.noneOf(UiState::class.java)
        }
    }

    override fun doStartAction(event: Event) {
        // Flipped before the notify, so the UI reads the new value.
        QuaneViaPref.quaneViaNotice = !QuaneViaPref.quaneViaNotice
        notifyUiStateChanged()
    }

}
