/*
 * Ties the briberel AutoDeleteSettingFragment to the ShowBribeRelAutoDeleteSettingPage item type,
 * and opening is left to the inherited ShowPageAction flow.
 */
package app.page

import app.actions.ItemProvider
import app.briberel.AutoDeleteSettingFragment
import intents.ActionType

class BribeRelAutoDeleteSettingAction : ShowPageAction<AutoDeleteSettingFragment>() {
    override fun getPageClass() = AutoDeleteSettingFragment::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowBribeRelAutoDeleteSettingPage
}
