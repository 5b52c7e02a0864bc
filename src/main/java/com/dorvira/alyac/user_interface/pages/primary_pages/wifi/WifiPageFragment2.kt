/*
 * Shows the Wi-Fi page. In onCreate the fragment registers itself with TaxiRegistry and prepares
 * WifiController, and onDestroy undoes both. Header and ad views are bound when the view is built.
 * Incoming events refresh only the affected rows of its WifiItemAdapter, found by looking up each
 * row's item, while scan requests go to WifiController. Permission state decides whether the page
 * counts as denied and which permission request item it offers.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import analytics.ScreenName
import version.VersionCheck
import app.navigation.BasePageFragment
import pagedefinition.PageDefinition
import itemadapter.ItemAdapterBase
import wifipage.WifiItemAdapter
import wifipage.WifiCloseClickListener
import wifipage.WifiMoreClickListener
import mpoint.MPointAction
import mpoint.ImageComparisonPeriodCompanion
import permissionstatus.PermissionStatuses
import obrivex.ObriVex
import intents.SettingCategory as WifiItems
import intents.ActionType as PageActions
import app.wifi.control.WifiController.INSTANCE as WifiScanner
import status.StatusLevel
import app.actions.SuggestionItem as ActableItem
import app.event.EventType
import app.event.ParamKey as EventParamKey
import taxi.TaxiRegistry
import taxi.TaxiDestinationId

@AnalyticsLabel
@ScreenName(screenName = "SV_Wifi_Main")
class WifiPageFragment2 : BasePageFragment(), PageDefinition {

    @JvmField
    val itemAdapter = WifiItemAdapter()

    override fun getItemAdapter(): ItemAdapterBase = itemAdapter
    override fun getLayoutResId() = R.layout.fragment_page_wifi_layout
    override fun getTabTitleResId() = R.string.page_tab_title_wifi

    @BindView(R.id.layout_custom_header_bar)
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    @BindView(R.id.display_ad_layout)
    lateinit var displayAdLayout: DisplayAdLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 자신에 대한 정보를 레지스트리에 등록한다.
        TaxiRegistry.registerTaxiDestination(TaxiDestinationId.WifiPageFragment2, this)

        // Paired with releaseMonitorable in onDestroy, so monitoring spans the fragment's
        // lifecycle rather than its view's.
        WifiScanner.prepareMonitorable()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding must follow the base class inflation; if that yields no view, nothing is bound
        // and the lateinit fields stay unset.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        ButterKnife.bind(this, rootView)

        displayAdLayout.obriVex =
                ObriVex(AdvertisementPlacementId.WiFiList)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()

        WifiScanner.cleanWifiInfo()

        // 등록된 정보를 레지스트리에서 제거한다.
        TaxiRegistry.unregisterTaxiDestination(TaxiDestinationId.WifiPageFragment2, this)


        WifiScanner.releaseMonitorable()
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)

        event?.let {
            // Each case refreshes only the rows whose items it names, taking each position from
            // indexOf on the adapter's current items.
            when (it.type) {
                EventType.RequestWifiConnectionUpdated -> {
                    with(itemAdapter) {
                        notifyItemChanged(items.indexOf(WifiItems.WifiConnectionInfo.getItem()))
                        notifyItemChanged(items.indexOf(WifiItems.WifiRecommendInfo.getItem()))
                    }}

                EventType.WifiNetworkStateChanged -> {
                    with(itemAdapter) {
                        notifyItemChanged(items.indexOf(WifiItems.WifiConnectionInfo.getItem()))
                        notifyItemChanged(items.indexOf(WifiItems.WifiRecommendInfo.getItem()))
                        // Unlike the connection update case, a network state change also refreshes
                        // the row of the Wi-Fi list page action.
                        notifyItemChanged(items.indexOf(PageActions.ShowWifiListPage.getItem()))
                    }}

                EventType.WifiServicePlayOn -> {
                    with(itemAdapter) {
                        notifyItemChanged(items.indexOf(WifiItems.WifiRecommendInfo.getItem()))
                    }}

                EventType.onRequestPermissionsResult -> {
                    // Scans only when the result carries request code 3008 and a success flag; a
                    // missing key falls back to 0 or false, so that event is ignored.
                    if (it.params.getInt(EventParamKey.RequestPermissionsResultRequestCode, 0) == 3008 &&
                            it.params.getBoolean(EventParamKey.IsSuccess, false)
                    ) {
                        WifiScanner.doScanWifi()
                    }
                }

                EventType.WifiScanResultsAvailable -> {
                    // Calls doScanWifi again for every results event, then refreshes only the
                    // connection info row.
                    WifiScanner.doScanWifi()

                    with (itemAdapter) {
                        notifyItemChanged(items.indexOf(WifiItems.WifiConnectionInfo.getItem()))
                    }
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        WifiScanner.doScanWifi()

        // After the scan call the whole list is redrawn; the point report below is sent only when
        // isPermissionDenied returns false.
        itemAdapter.notifyDataSetChanged()

        if (!isPermissionDenied()) {
            ImageComparisonPeriodCompanion.getInstance().sendAlyacMPoint(requireContext(), MPointAction.WifiExecute)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val moreList = ArrayList<String>()
        moreList.add(getString(R.string.setting_wifi_setting))

        // The header fields are bound in onCreateView, which runs before this method. The more
        // menu gets one entry, the Wi-Fi settings label.
        layoutCustomHeaderBar.setOnClickClose(WifiCloseClickListener(this))
        layoutCustomHeaderBar.setOnClickMore(moreList, WifiMoreClickListener)
    }

    override fun isPermissionDenied(): Boolean {
        // Counts as denied when the Wi-Fi permission status is Warning or worse, or, on Q and
        // later, when the background permission status is. For example, on Q with the Wi-Fi
        // permission fine and background at Warning, this returns true.
        return (
                PermissionStatuses.WifiPermissionDenied.getStatus().equalMoreSeriousThan(StatusLevel.Warning)
                        || (
                        VersionCheck.isOverQ()
                                && PermissionStatuses.WifiBackgroundPermissionDenied.getStatus().equalMoreSeriousThan(StatusLevel.Warning)
                        )
                )
    }

    override fun getPermissionItem() : ActableItem {
        val item: ActableItem

        // Offers the background request only on Q and later, and only once the Wi-Fi permission is
        // below Warning; otherwise it offers the Wi-Fi permission request. For example, on Q with
        // the Wi-Fi permission at Warning, this returns RequestWifiPermission.
        if (VersionCheck.isOverQ() && !PermissionStatuses.WifiPermissionDenied.getStatus().equalMoreSeriousThan(StatusLevel.Warning)) {
            item = PageActions.RequestWifiBackgroundPermission.getItem()
        } else {
            item = PageActions.RequestWifiPermission.getItem()
        }

        return item
    }

    override fun getCustomLabel(event: Event?, eventDefinition: Annotation?): String? {
        // Both analytics overrides ignore their arguments and return fixed values.
        return "SV05_Wifi"
    }

    override fun getParameter(event: Event?, eventDefinition: Annotation?): Bundle? {
        return AnalyticsParams.INSTANCE.getParam("SV_Wifi_Main")
    }
}
