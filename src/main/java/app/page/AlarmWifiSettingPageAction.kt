/*
 * Connects the ShowAlarmWifiSettingGroupPage action type to the WifiSettingPage fragment; showing
 * it follows the inherited ShowPageAction behaviour unchanged.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.WifiSettingPage

class AlarmWifiSettingPageAction : ShowPageAction<Any>() {
    override fun getFragmentClass(): Class<out Fragment> = WifiSettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAlarmWifiSettingGroupPage
}
