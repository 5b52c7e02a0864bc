/*
 * Reuses AppLockerChangePageItem unchanged and only reports ShowAppLockerChangePwPage as its
 * action type.
 */
package app.page

import app.actions.ItemProvider
import app.settings.AppLockerChangePageItem
import intents.ActionType

class AppLockerChangePwPageAction : AppLockerChangePageItem() {
    override fun getItemType(): ItemProvider = ActionType.ShowAppLockerChangePwPage
}
