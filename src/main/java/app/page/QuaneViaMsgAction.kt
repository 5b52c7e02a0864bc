/*
 * Opens QuaneViaFragment for ShowQuaneViaMsgPage and, through HasUiState, reports an empty set of
 * UiState values.
 */
package app.page

import app.actions.HasUiState
import app.actions.ItemProvider
import app.actions.UiState
import quanevia.QuaneViaFragment
import intents.ActionType
import java.util.EnumSet

public class QuaneViaMsgAction : ShowPageAction<QuaneViaFragment>(), HasUiState {
    override fun getPageClass() = QuaneViaFragment::class.java

    override fun getUiState(): EnumSet<UiState> {
        // A new empty EnumSet is built on each call, so callers never share one instance.
        return EnumSet.noneOf(UiState::class.java)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaMsgPage
}
