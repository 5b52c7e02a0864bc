package app.page

import app.actions.ItemProvider
import app.quanevia.QuaneViaSettingFragment
import intents.ActionType

/**
 * Opens QuaneViaSettingFragment through ShowPageAction; only the page and item type are set.
 */
public class QuaneViaSettingGroupAction : ShowPageAction<QuaneViaSettingFragment>() {
    override fun getPageClass() = QuaneViaSettingFragment::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaSettingGroupPage
}
