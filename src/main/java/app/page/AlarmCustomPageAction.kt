/*
 * Maps the ShowAlarmCustomPage action to the AlarmCustomPage fragment; ShowPageAction handles the
 * showing itself.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.AlarmCustomPage

class AlarmCustomPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowAlarmCustomPage

    override fun getFragmentClass(): Class<out Fragment> = AlarmCustomPage::class.java
}
