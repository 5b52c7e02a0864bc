/*
 * Declares the fragment class and action type for one page and overrides no start logic, so the
 * ShowPageAction base decides everything else.
 */
package app.page

import app.actions.ItemProvider
import app.fishing.detect.DraleNoExcludeListFragment
import intents.ActionType

/**
 * Shows DraleNoExcludeListFragment for ShowDraleNoExcludeListPage through the default
 * ShowPageAction flow.
 */
class DraleNoExcludeListPageAction : ShowPageAction<Any>() {

    override fun getFragmentClass(): Class<out androidx.fragment.app.Fragment> = DraleNoExcludeListFragment::class.java;

    override fun getItemType(): ItemProvider = ActionType.ShowDraleNoExcludeListPage;

}
