/*
 * Shows the push story settings page as a card list whose items come from the inner adapter.
 * onCreateView sets the header title and makes the close button pop the back stack. onResume calls
 * notifyDataSetChanged on every return to the page, so the list can show the items for the current
 * quaneViaEnable value.
 */
package app.quanevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.navigation.BaseCardViewPageFragment
import app.prefs.QuaneViaPref
import app.settings.ActionRegistry
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists
import intents.ActionType

class QuaneViaSettingFragment : BaseCardViewPageFragment() {
    /**
     * Created once per fragment instance and handed to the base page through getCardAdapter.
     */
    private val settingAdapter = QuaneViaSettingAdapter()

    override fun getLayoutResId() = R.layout.fragment_page_setting_layout

    override fun getTitleStringId() = R.string.setting_push_story

    override fun getCardAdapter(): EventBusStop = settingAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The header is set up only when the base class returned a view; a null view is returned
        // unchanged.
        view?.apply {
            headerBarLayout = findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
                setTitle(getString(R.string.setting_push_story))
                setOnClickClose { popBackStackFragment() }
            }
        }
        return view
    }

    override fun getParameter(args: Event?, annotation: Annotation?): Bundle? = null

    /**
     * Returns an empty label rather than null, unlike getParameter.
     */
    override fun getCustomLabel(action: Event?, annotation: Annotation?): String? = ""

    override fun onResume() {
        super.onResume()

        settingAdapter.notifyDataSetChanged()
    }
    inner class QuaneViaSettingAdapter : EventBusStop() {
        override fun getItems(): List<SuggestionItem> {
            // The enable item is always listed; the notice alarm, app list, auto-delete and
            // grouping items appear only while quaneViaEnable is true.
            val suggestion = Lists.newArrayList<SuggestionItem>().apply {
                add(ActionRegistry.QuaneViaEnable.getItem())
                if (QuaneViaPref.quaneViaEnable) {
                    add(ActionRegistry.QuaneViaNoticeAlarm.getItem())
                    add(ActionType.ShowQuaneViaAppListPage.getItem())
                    add(ActionType.ShowQuaneViaAutoDeleteSettingPage.getItem())
                    add(ActionType.ShowQuaneViaGroupingPage.getItem())
                }
            }
            return suggestion
        }

        override fun getItemViewType(position: Int): Int {
            // Maps the item's itemType to a view type through CardViewRegistry; items[position]
            // throws if position is out of range.
            val itemType = items[position].itemType
            return CardViewRegistry.INSTANCE.getPreferenceViewType(itemType).value(itemType)
        }
    }
}
