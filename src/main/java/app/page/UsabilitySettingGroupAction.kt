/*
 * Ties UsabilitySettingPage to the ShowUsabilitySettingGroupPage item type, and the inherited
 * ShowPageAction flow opens the page.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.UsabilitySettingPage
import intents.ActionType

public class UsabilitySettingGroupAction : ShowPageAction<UsabilitySettingPage>() {
    override fun getPageClass() = UsabilitySettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowUsabilitySettingGroupPage
}
