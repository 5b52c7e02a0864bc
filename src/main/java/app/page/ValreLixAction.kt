package app.page

import app.actions.ItemProvider
import jalsalix.ValreLixMainFragment
import intents.ActionType

/**
 * Opens ValreLixMainFragment through ShowPageAction; only the page and item type are set.
 */
public class ValreLixAction : ShowPageAction<ValreLixMainFragment>() {

    override fun getPageClass() = ValreLixMainFragment::class.java
    override fun getItemType(): ItemProvider = ActionType.ShowValreLixPage
}
