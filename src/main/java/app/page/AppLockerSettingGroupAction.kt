/*
 * Ties AppLockerPage to the ShowAppLockerSettingGroupPage item type, and the inherited
 * ShowPageAction flow opens the page.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.AppLockerPage
import intents.ActionType

public class AppLockerSettingGroupAction : ShowPageAction<AppLockerPage>() {
    override fun getPageClass() = AppLockerPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAppLockerSettingGroupPage
}
