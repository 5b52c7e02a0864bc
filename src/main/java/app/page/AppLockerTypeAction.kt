/*
 * Ties AppLockerTypeFragment to the ShowAppLockerTypePage item type, and leaves all start handling
 * to the inherited ShowPageAction flow.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.AppLockerTypeFragment
import intents.ActionType

public class AppLockerTypeAction : ShowPageAction<AppLockerTypeFragment>() {
    override fun getPageClass() = AppLockerTypeFragment::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowAppLockerTypePage
}
