/*
 * Reuses AppLockResetQuestionSettingItem's behaviour unchanged and only reports
 * ShowAppLockerPwHintPage as its item type.
 */
package app.page

import app.actions.ItemProvider
import app.settings.AppLockResetQuestionSettingItem
import intents.ActionType

class AppLockerPwHintAction : AppLockResetQuestionSettingItem() {
    override fun getItemType(): ItemProvider = ActionType.ShowAppLockerPwHintPage
}
