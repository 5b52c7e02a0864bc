/*
 * Ties VirusScanRangeSettingPage to the ShowVirusScanRangePage item type, and the inherited
 * ShowPageAction flow opens the page.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.VirusScanRangeSettingPage
import intents.ActionType

public class VirusScanRangeAction : ShowPageAction<VirusScanRangeSettingPage>() {
    override fun getPageClass() = VirusScanRangeSettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowVirusScanRangePage
}
