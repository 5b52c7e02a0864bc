/*
 * Shows anti-virus settings as a fixed list of card rows. The fragment is registered with
 * EventTaxiHub as SettingVirusScanPageFragment from onCreate until onDestroy. While registered,
 * fast-refresh events make the adapter rebind every row, and each onResume does the same.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import event.bus.PageFragmentType
import intents.ActionType
import intents.SettingCategory
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry as ItemTypes
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AntiVirusSettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_anti_virus
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = AntiVirusItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, which uses the same key and the same
        // instance.
        EventTaxiHub.registerTaxiDestination(
            PageFragmentType.SettingVirusScanPageFragment,
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the base class returns no view, null is returned. Otherwise the layout must hold the
        // header bar, which is kept in headerBarLayout before it is titled.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_anti_virus)
                    setTitle(title)
                    // Closing finishes the whole host activity; nothing happens once the fragment
                    // is detached.
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTaxiHub.unregisterTaxiDestination(
            PageFragmentType.SettingVirusScanPageFragment,
            this
        )
    }

    /**
     * Runs on the main thread so the adapter can be touched; the event's fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFastRefresh(refreshEvent: EventTaxiHub.FastRefreshEvent) {
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    inner class AntiVirusItemAdapter : EventBusStop() {

        /**
         * Display order is header, three page links, separator, header, auto-update switch, then
         * update dialog. That makes eight rows, built once per adapter.
         */
        @JvmField
        val items = arrayListOf(
            SettingCategory.SettingCategorySubVirusScan.item,
            ActionType.ShowVirusScanRangePage.item,
            ActionType.ShowVirusScanReservationPage.item,
            ActionType.ShowVirusExcludeDetectionPage.item,
            SettingCategory.SettingCategoryLine.item,
            SettingCategory.SettingCategorySubDbUpdate.item,
            ItemTypes.CommonAutoUpdate.item,
            ActionType.AntiVirusDBUpdateDialog.item
        )

        /**
         * Passes the row's itemType to the registry, then to the returned object's value function,
         * to get the int view type. Positions outside 0 to 7 throw.
         */
        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        override fun getItems(): List<SuggestionItem> = items
    }
}
