/*
 * Associates the ShowQuickLaunchBarSettingGroupPage action type with QuickLaunchBarFragment; all
 * display behaviour is inherited from ShowPageAction unchanged.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.settings2.QuickLaunchBarFragment

class QuickLaunchBarSettingPageAction : ShowPageAction<Any>() {
    override fun getFragmentClass(): Class<out Fragment> = QuickLaunchBarFragment::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowQuickLaunchBarSettingGroupPage
}
