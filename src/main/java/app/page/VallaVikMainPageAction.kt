/*
 * Opens the VallaVik container at its MAIN screen for the ShowVallaVikMainPage action.
 */
package app.page

import app.actions.ItemProvider
import intents.ActionType
import vallavik.ScanViewModel

class VallaVikMainPageAction : VallaVikBasePageAction(ScanViewModel.Screen.MAIN) {
    override fun getItemType(): ItemProvider = ActionType.ShowVallaVikMainPage

}
