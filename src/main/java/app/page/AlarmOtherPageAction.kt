/*
 * Binds the ShowAlarmOhterPage action type to the AlarmOtherPage fragment; the inherited
 * ShowPageAction logic does the rest.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.AlarmOtherPage

class AlarmOtherPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowAlarmOhterPage

    override fun getFragmentClass(): Class<out Fragment> = AlarmOtherPage::class.java
}
