/*
 * Binds MaliciousAppSettingPage to the ShowAlarmMaliciousAppFileSettingGroupPage item type, and
 * the inherited ShowPageAction start flow opens the page.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.MaliciousAppSettingPage
import intents.ActionType

public class AlarmMaliciousAppFileSettingGroupAction : ShowPageAction<MaliciousAppSettingPage>() {
    override fun getPageClass() = MaliciousAppSettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAlarmMaliciousAppFileSettingGroupPage
}
