/*
 * Shows the Selveza alarm settings as a fixed three-row card list. onCreateView titles the header
 * bar, and onResume rebinds the rows so changed values appear on return.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import intents.SettingCategory
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry as ItemTypes
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

/**
 * Selveza settings page showing two alarm options separated by a category line.
 */
class SelvezaSettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_selveza
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = SelvezaItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the base class returns no view, setup is skipped. Otherwise the layout must contain
        // the header bar, which is stored in headerBarLayout, titled, and given a close action
        // that finishes the host activity.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_selveza)
                    setTitle(title)
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    inner class SelvezaItemAdapter : EventBusStop() {

        /**
         * Row positions are 0 for the detection alarm, 1 for the separator and 2 for the
         * analysis-result alarm. The list is built once per adapter and returned as is by
         * getItems.
         */
        @JvmField
        val items = arrayListOf(
            ItemTypes.DetectNotiSelvezaAlarm.item,
            SettingCategory.SettingCategoryLine.item,
            ItemTypes.AnalysisResultNotiSelvezaAlarm.item,
        )

        /**
         * Maps the itemType at the position through CardViewRegistry to an int; only positions 0
         * to 2 are valid.
         */
        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        override fun getItems(): List<SuggestionItem> = items
    }
}
