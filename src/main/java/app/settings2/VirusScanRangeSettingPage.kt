/*
 * Shows the virus scan range settings as three card rows: a bottom-sheet action plus cloud and SD
 * card scan options. Between onCreate and onDestroy the page is registered with EventTaxiHub as
 * SettingVirusScanRangePageFragment. Fast-refresh events and each onResume both rebind the rows.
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
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry as ItemTypes
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VirusScanRangeSettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_virus_scan_range
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = VirusScanRangeItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be matched by the unregister call in onDestroy, using the same key and the same
        // instance.
        EventTaxiHub.registerTaxiDestination(
            PageFragmentType.SettingVirusScanRangePageFragment,
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the base class returns no view, setup is skipped. Otherwise the header bar found in
        // the layout is stored in headerBarLayout and titled, and its close button finishes the
        // host activity.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_virus_scan_range)
                    setTitle(title)
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTaxiHub.unregisterTaxiDestination(
            PageFragmentType.SettingVirusScanRangePageFragment,
            this
        )
    }

    /**
     * Main-thread delivery lets the adapter be updated directly; the event, which may be null, is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFastRefresh(refreshEvent: EventTaxiHub.FastRefreshEvent?) {
        adapter.notifyDataSetChanged()
    }


    override fun onResume() {
        super.onResume()
        // Rebinds on resume so values changed while the page was hidden are shown.
        adapter.notifyDataSetChanged()
    }

    inner class VirusScanRangeItemAdapter : EventBusStop() {

        /**
         * Order is the bottom-sheet action at 0, cloud at 1 and SD card at 2; the list is built
         * once per adapter.
         */
        @JvmField
        val items = arrayListOf(
            ActionType.ShowRangeSettingBottomSheet.item,
            ItemTypes.AntiVirusScanCloud.item,
            ItemTypes.AntiVirusScanSDCard.item,
        )

        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        override fun getItems(): List<SuggestionItem> = items

    }
}
