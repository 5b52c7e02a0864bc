/*
 * Starts the VallaVik container on its STORAGE screen for the ShowVallaVikStoragePage action.
 */
package app.page

import app.actions.ItemProvider
import intents.ActionType
import vallavik.ScanViewModel

class VallaVikStoragePageAction : VallaVikBasePageAction(ScanViewModel.Screen.STORAGE) {
    override fun getItemType(): ItemProvider = ActionType.ShowVallaVikStoragePage
}
