/*
 * Starts the VallaVik container on its PREPARE screen for the ShowVallaVikPreparePage action.
 */
package app.page

import app.actions.ItemProvider
import intents.ActionType
import vallavik.ScanViewModel

class VallaVikPreparePageAction : VallaVikBasePageAction(ScanViewModel.Screen.PREPARE) {
    override fun getItemType(): ItemProvider = ActionType.ShowVallaVikPreparePage
}
