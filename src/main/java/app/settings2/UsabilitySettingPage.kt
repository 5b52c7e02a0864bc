/*
 * Shows usability settings as two card rows: mobile network use and a link to the device admin
 * settings. The header bar is titled when the view is built, and the rows are rebound on each
 * resume.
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

class UsabilitySettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_usability
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = UsabilityItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Null from the base class is passed through. Otherwise the found header bar is stored in
        // headerBarLayout, titled, and made to finish the host activity on close.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_usability)
                    setTitle(title)
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    inner class UsabilityItemAdapter : EventBusStop() {

        /**
         * No separator row sits between the two items, so positions 0 and 1 are the only valid
         * ones.
         */
        @JvmField
        val items = arrayListOf(
            ItemTypes.UsingMobileNetwork.item,
            ItemTypes.ShowDeviceAdminSettingPage.item,
        )

        /**
         * The same itemType is given to the registry and then to value to produce the int view
         * type.
         */
        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        override fun getItems(): List<SuggestionItem> = items
    }
}
