/*
 * Opens AdFreeFragment for ShowAlyacAdFreePage. Through HasUiState it always reports an empty UI
 * state set, so this item never carries a Disabled or Running flag.
 */
package app.page

import app.actions.HasUiState
import app.actions.ItemProvider
import app.actions.UiState
import app.dispatch4.AdFreeFragment
import androidx.fragment.app.Fragment
import intents.ActionType
import java.util.EnumSet

class AlyacAdFreePageAction : ShowPageAction<Any>(), HasUiState {
    override fun getItemType(): ItemProvider = ActionType.ShowAlyacAdFreePage

    override fun getUiState(): EnumSet<UiState> = EnumSet.noneOf(UiState::class.java)

    override fun getFragmentClass(): Class<out Fragment> = AdFreeFragment::class.java
}
