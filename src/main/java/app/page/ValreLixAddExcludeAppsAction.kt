package app.page

import app.actions.ItemProvider
import jalsalix.ValreLixExcludeFragment
import intents.ActionType

/**
 * Opens ValreLixExcludeFragment through ShowPageAction; only the page and item type are set.
 */
public class ValreLixAddExcludeAppsAction : ShowPageAction<ValreLixExcludeFragment>() {
    override fun getPageClass() = ValreLixExcludeFragment::class.java
    override fun getItemType(): ItemProvider = ActionType.ShowValreLixAddExcludeAppsPage
}
