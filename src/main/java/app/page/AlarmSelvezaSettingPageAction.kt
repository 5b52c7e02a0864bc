/*
 * Declares only which fragment class and action type this settings page uses. No start logic is
 * overridden, so the base class decides how and when these values are used.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.SelvezaSettingPage

/**
 * Shows SelvezaSettingPage for ShowAlarmSelvezaSettingGroupPage through the default
 * ShowPageAction flow.
 */
class AlarmSelvezaSettingPageAction : ShowPageAction<Any>() {
    override fun getFragmentClass(): Class<out Fragment> = SelvezaSettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAlarmSelvezaSettingGroupPage
}
