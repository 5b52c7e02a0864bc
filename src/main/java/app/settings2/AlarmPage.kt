/*
 * Top-level alarm settings page. It renders a fixed mix of category headers, a divider line and
 * navigation entries: ShowAlarmCustomPage, ShowAlarmOhterPage and ShowInformationNoticeAlarm. As
 * on the sibling pages, the base fragment inflates the shared layout and draws the adapter's
 * items. onCreateView attaches the header title and close action, and onResume rebinds the cards.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.dispatch7.ObjectSupplier
import intents.ActionType
import intents.SettingCategory
import app.navigation.BaseCardViewPageFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

class AlarmPage : BaseCardViewPageFragment() {

    override fun getTitleStringId(): Int {
        return R.string.setting_alarm
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_setting_layout
    }

    override fun getParameter(event: Event?, pageInfo: Annotation?): Bundle? {
        return null
    }

    override fun getCustomLabel(event: Event?, pageInfo: Annotation?) : String? {
        return "";
    }

    private val adapter = AlarmAdapter()

    override fun getCardAdapter(): EventBusStop {
        return adapter;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        headerBarLayout = contentView.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
            setTitle(getString(R.string.setting_alarm));
            // Closing the header bar pops this fragment off the back stack.
            setOnClickClose { popBackStackFragment() }
        }
        return contentView;
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged();
    }

    class AlarmAdapter : EventBusStop() {

        /**
         * Headers and the line divider come from SettingCategory, while the entries come from
         * ActionType. List order is display order, so the base-alarm header sits above its two
         * entries and the marketing header follows the divider.
         */
        private val items = arrayListOf(
            SettingCategory.SettingCategorySubBaseAlarm.item,
            ActionType.ShowAlarmCustomPage.item,
            ActionType.ShowAlarmOhterPage.item,
            SettingCategory.SettingCategoryLine.item,
            SettingCategory.SettingCategorySubMarketingAlarm.item,
            ActionType.ShowInformationNoticeAlarm.item
        )

        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return CardViewRegistry.INSTANCE.getPreferenceViewType(item.itemType).value(item.itemType)
        }

        override fun getItems(): MutableList<SuggestionItem> {
            return items
        }
    }
}
