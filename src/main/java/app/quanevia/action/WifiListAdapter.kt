package app.quanevia.action

import app.actions.SuggestionItem
import app.card.EventBusStop
import intents.ActionType
import intents.SettingCategory

/**
 * Cards of the Wi-Fi page: connection info, recommendation, then the scanned network list.
 */
class WifiListAdapter : EventBusStop() {

    @JvmField
    val items = arrayListOf(
        SettingCategory.WifiConnectionInfo.item,
        SettingCategory.WifiRecommendInfo.item,
        ActionType.ShowWifiListPage.item,
    )

    override fun getItems(): List<SuggestionItem> = items
}
