/*
 * Shows the Wi-Fi page: a card list backed by a WifiListAdapter, a header bar and a display ad,
 * behind a Wi-Fi permission gate. Two permission checks decide whether the gate applies and which
 * request action it offers. The lifecycle pairs registration with EventTaxiHub and WifiController
 * monitoring in onCreate with their release in onDestroy. Wi-Fi events that reach onEvent refresh
 * only the rows they affect, while onResume rescans and redraws the whole list.
 */
package app.quanevia.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import ad.mediation.MediationAdPlacement
import app.actions.SuggestionItem
import app.ad.list.TabTitled
import app.card.EventBusStop
import app.event.EventType
import app.event.ParamKey
import app.navigation.PermissionGatedPage
import app.util4.VersionChecks
import app.wifi.control.WifiController.INSTANCE as WifiController
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import event.bus.PageFragmentType
import intents.ActionType
import intents.SettingCategory
import permissions.PermissionCheckItem
import safety.issue.IssueStatus

@FirebaseEvent
class WifiPageFragment : PermissionGatedPage(), TabTitled {

    override fun getTabTitleResId() = R.string.page_tab_title_wifi

    override fun getLayoutResId(): Int = R.layout.fragment_page_wifi_layout

    /**
     * Created with the fragment and handed to the base page through getCardAdapter; onEvent and
     * onResume notify this same instance directly.
     */
    private val listAdapter = WifiListAdapter()

    override fun getCardAdapter(): EventBusStop = listAdapter

    override fun getPermissionItem(): SuggestionItem {
        // On Android Q and above, once the basic Wi-Fi permission is below Warning, the background
        // permission is the one still missing, so its request is offered; otherwise, including on
        // every pre-Q device, the plain Wi-Fi request is offered. For example, on a Q device with
        // the basic status below Warning and the background status at Warning, the result is
        // RequestWifiBackgroundPermission.
        return if (VersionChecks.isOverQ() && !PermissionCheckItem.WifiPermissionDenied.status.equalMoreSeriousThan(
                IssueStatus.Warning
            )
        ) {
            ActionType.RequestWifiBackgroundPermission.item!!
        } else {
            ActionType.RequestWifiPermission.item!!
        }
    }

    override fun isPermissionRequired(): Boolean {
        // The gate applies when the basic permission is at Warning or worse, or, on Q and above
        // only, when the background permission is; before Q the background status is never
        // consulted.
        return PermissionCheckItem.WifiPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning) ||
                VersionChecks.isOverQ() &&
                PermissionCheckItem.WifiBackgroundPermissionDenied.status.equalMoreSeriousThan(
                    IssueStatus.Warning
                )
    }

    lateinit var displayAdLayout: DisplayAdLayout
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    /**
     * The analytics label and parameters are fixed for this page and do not depend on the event or
     * annotation passed in.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV05_Wifi"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Wifi_Main")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering under the WifiPageFragment2 key lets EventTaxiHub deliver events to onEvent;
        // onDestroy unregisters with the same key and instance.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.WifiPageFragment2, this)
        // Paired with releaseMonitorable in onDestroy, so keep the two calls balanced over the
        // fragment's lifetime.
        WifiController.prepareMonitorable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The base class builds the view; when it returns none, this method returns before the
        // lateinit header and ad fields are assigned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
            ?: return null

        layoutCustomHeaderBar = view.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
        displayAdLayout = view.findViewById<DisplayAdLayout>(R.id.display_ad_layout)
        // Assigns obriVex a mediation placement for the WiFiList placement id.
        displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.WiFiList)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Wi-Fi info is cleared first, then the hub registration is removed and monitoring is
        // released.
        WifiController.cleanWifiInfo()
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.WifiPageFragment2, this)
        WifiController.releaseMonitorable()
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        // Each branch refreshes only the rows whose content depends on that event, finding each
        // row by its item's index in the adapter's items list.
        if (event != null) {
            when (event.type) {
                EventType.WifiConnectionChanged -> {
                    listAdapter.run {
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiConnectionInfo.item
                            )
                        )
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiRecommendInfo.item
                            )
                        )
                    }
                }
                // Besides the two info rows, a list change also refreshes the row of the action
                // that opens the Wi-Fi list page.
                EventType.WifiListChanged -> {
                    listAdapter.run {
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiConnectionInfo.item
                            )
                        )
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiRecommendInfo.item
                            )
                        )
                        notifyItemChanged(
                            items.indexOf(
                                ActionType.ShowWifiListPage.item
                            )
                        )
                    }
                }
                // Only the recommendation row reacts when a scan starts.
                EventType.WifiScanStart -> {
                    listAdapter.run {
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiRecommendInfo.item
                            )
                        )
                    }
                }
                EventType.onRequestPermissionsResult -> {
                    // A scan runs only when request code 3008 reports success; missing params fall
                    // back to 0 and false, so an event without them never starts a scan.
                    if (event.params.getInt(ParamKey.RequestPermissionsResultRequestCode, 0) == 3008 &&
                        event.params.getBoolean(ParamKey.IsSuccess, false)
                    ) {
                        WifiController.doScanWifi()
                    }
                }
                // New scan results refresh only the connection info row.
                EventType.WifiScanResultsAvailable -> {
                    listAdapter.run {
                        notifyItemChanged(
                            items.indexOf(
                                SettingCategory.WifiConnectionInfo.item
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view setting
        layoutCustomHeaderBar.run {
            // The close button pops this fragment off the back stack.
            setOnClickClose(this@WifiPageFragment::popBackStackFragment)

            // The menu holds a single entry, the Wi-Fi settings label, the only case handled.
            setOnClickMore(
                mutableListOf<String>().apply {
                    add(getString(R.string.setting_wifi_setting))
                }
            ) { clickedItem ->
                when (clickedItem) {
                    // Clicks are matched by the displayed label string, so the menu entry and this
                    // branch must use the same resource.
                    getString(R.string.setting_wifi_setting) -> {
                        ActionType.ShowWifiPreferencePage.item.startAction(Event(EventType.OnBtnClicked))
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a scan and redraws every row, unlike the per-row refreshes in
        // onEvent.
        WifiController.doScanWifi()
        listAdapter.notifyDataSetChanged()
    }
}
