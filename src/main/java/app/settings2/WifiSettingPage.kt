/*
 * Shows the Wi-Fi settings page as a single card row for Wi-Fi connection notification. The header
 * bar is titled when the view is built, and the row is rebound on each resume.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry as ItemTypes
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

class WifiSettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_wifi
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = WifiItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the base class returns a view, the header bar is stored in headerBarLayout, titled,
        // and set to finish the host activity on close. Otherwise null is returned.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_wifi)
                    setTitle(title)
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    inner class WifiItemAdapter : EventBusStop() {

        /**
         * There is one row, so 0 is the only valid position for getItemViewType.
         */
        @JvmField
        val items = arrayListOf(
            ItemTypes.WifiConnectionNotify.item,
        )

        /**
         * Passes the row's itemType to the registry, then to the returned object's value function,
         * to get the int view type.
         */
        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        override fun getItems(): List<SuggestionItem> = items
    }
}
