package app.page

import app.actions.ItemProvider
import app.settings2.ValreLixFragment
import intents.ActionType

/**
 * Opens ValreLixFragment through ShowPageAction; only the page and item type are set.
 */
public class ValreLixSettingAction : ShowPageAction<ValreLixFragment>() {
    override fun getPageClass() = ValreLixFragment::class.java
    override fun getItemType(): ItemProvider = ActionType.ShowValreLixSettingPage
}
