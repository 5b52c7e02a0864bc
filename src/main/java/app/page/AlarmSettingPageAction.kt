/*
 * Ties the ShowAlarmSettingGroupPage action type to the AlarmPage fragment and leaves every other
 * ShowPageAction step unchanged.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.AlarmPage

class AlarmSettingPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowAlarmSettingGroupPage

    override fun getFragmentClass(): Class<out Fragment> = AlarmPage::class.java
}
