/*
 * Links the ShowAntiVirusSettingGroupPage action type to the AntiVirusSettingPage fragment, using
 * the inherited ShowPageAction flow to show it.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.AntiVirusSettingPage

class AntiVirusSettingPageAction : ShowPageAction<Any>() {
    override fun getFragmentClass(): Class<out Fragment> = AntiVirusSettingPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAntiVirusSettingGroupPage
}
