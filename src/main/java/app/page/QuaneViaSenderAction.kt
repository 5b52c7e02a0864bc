/*
 * Opens QuaneViaSenderPage for ShowQuaneViaSenderPage and, through HasUiState, reports an empty
 * set of UiState values.
 */
package app.page

import app.actions.HasUiState
import app.actions.ItemProvider
import app.actions.UiState
import quanevia.QuaneViaSenderPage
import intents.ActionType
import java.util.EnumSet

public class QuaneViaSenderAction : ShowPageAction<QuaneViaSenderPage>(), HasUiState {
    override fun getPageClass() = QuaneViaSenderPage::class.java
    override fun getUiState(): EnumSet<UiState> {
        // A new empty EnumSet is built on each call, so callers never share one instance.
        return EnumSet.noneOf(UiState::class.java)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaSenderPage
}
