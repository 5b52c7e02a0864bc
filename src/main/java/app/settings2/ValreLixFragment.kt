/*
 * Shows the ValreLix settings page with two fixed preference cards: the notice-enable item and the
 * entry to ShowValreLixAddExcludeAppsPage. Each onResume looks up ValreLixPolicies.getPolicy for
 * the configured valreLixPolicy. When one is found the list is refreshed; otherwise the page shows
 * a long toast saying the feature is unsupported and goes back.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.navigation.BaseCardViewPageFragment
import app.settings.ActionRegistry
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists
import intents.ActionType
import app.core2.AppConfig as PolicyConfig
import valrelix.ValreLixPolicies

class ValreLixFragment : BaseCardViewPageFragment() {

    private val adapter = ValreLixPreferenceAdapter()

    override fun getTitleStringId(): Int = R.string.setting_memory_saver

    override fun getLayoutResId() = R.layout.fragment_page_setting_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        return layout?.apply {
            headerBarLayout = layout.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
                setTitle(getString(R.string.setting_memory_saver))
                setOnClickClose { dismiss() }
            }
        }
    }

    override fun getCardAdapter(): EventBusStop = adapter

    override fun onResume() {
        super.onResume()

        // notifyDataSetChanged returns Unit, so the let result is never null and the run block
        // executes only when getPolicy returns null.
        ValreLixPolicies.getPolicy(PolicyConfig.valreLixPolicy)?.let {
            adapter.notifyDataSetChanged()
        } ?: run {
            // With no activity attached, nothing is shown and the page stays.
            activity?.let {
                // A finishing activity gets neither the toast nor a second back press.
                if (!it.isFinishing) {
                    Toast.makeText(
                        context,
                        getString(R.string.memory_saver_feature_not_support),
                        Toast.LENGTH_LONG
                    ).show()
                    // Going through the dispatcher lets registered back callbacks handle the press
                    // before the default behaviour.
                    activity!!.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    override fun getParameter(event: Event?, actionAnnotation: Annotation?): Bundle? = null

    override fun getCustomLabel(event: Event?, actionAnnotation: Annotation?): String = ""

    private inner class ValreLixPreferenceAdapter : EventBusStop() {

        override fun getItemViewType(position: Int): Int {
            val suggestionItem = getItems()[position]
            // The view type comes from the item's itemType via the registry, as on the app-lock
            // and quick launch bar pages.
            return CardViewRegistry.INSTANCE.getPreferenceViewType(suggestionItem.itemType).value(suggestionItem.itemType)
        }

        override fun getItems(): List<SuggestionItem> {
            return Lists.newArrayList<SuggestionItem>().apply {
                add(ActionRegistry.ValreLixNoticeEnable.item)
                add(ActionType.ShowValreLixAddExcludeAppsPage.item)
            }
        }
    }
}
