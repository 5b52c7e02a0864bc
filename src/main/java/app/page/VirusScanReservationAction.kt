/*
 * Inherits everything from VirusReservationSettingAction, imported under an alias, and only
 * reports ShowVirusScanReservationPage as item type.
 */
package app.page

import app.actions.ItemProvider
import intents.ActionType
import app.page.VirusReservationSettingAction as VirusScanBaseAction

public class VirusScanReservationAction : VirusScanBaseAction() {
    override fun getItemType(): ItemProvider = ActionType.ShowVirusScanReservationPage
}
