/*
 * Inherits everything from AntivirusExcludePageAction, imported under an alias, and only reports
 * ShowVirusExcludeDetectionPage.
 */
package app.page

import app.actions.ItemProvider
import intents.ActionType
import app.page.AntivirusExcludePageAction as AnalyticsAction

public class VirusExcludeDetectionAction : AnalyticsAction() {
    override fun getItemType(): ItemProvider = ActionType.ShowVirusExcludeDetectionPage
}
