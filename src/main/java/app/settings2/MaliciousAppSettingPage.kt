/*
 * Shows malicious-app settings as card rows whose count depends on a stored preference. The
 * adapter rebuilds its list on every request, and onResume rebinds it. A change to
 * CommonPreferences.packInstallInfo therefore shows up when the page resumes.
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
import app.prefs.CommonPreferences
import app.settings.ActionRegistry as ItemTypes
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

class MaliciousAppSettingPage : BaseCardViewPageFragment() {

    override fun getTitleStringId() = R.string.setting_malicious_app_file
    override fun getLayoutResId() = R.layout.fragment_page_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = MaliciousAppItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null if the base class builds no view. Otherwise it stores the header bar in
        // headerBarLayout, titles it, and makes close finish the host activity.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar)
                .also { headerBarLayout = it }.run {
                    val title = getString(R.string.setting_malicious_app_file)
                    setTitle(title)
                    setOnClickClose { activity?.finish() }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    inner class MaliciousAppItemAdapter : EventBusStop() {

        /**
         * Reads a freshly built list, so the view type follows the current flag value.
         */
        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        /**
         * Real-time detection is always row 0. With packInstallInfo true, a separator and the
         * install alarm follow, giving three rows. With it false there is one row, so position 1
         * would throw.
         */
        override fun getItems(): List<SuggestionItem> = ArrayList<SuggestionItem>().apply {
            add(ItemTypes.AntiVirusRealTimeDetect.item)
            if (CommonPreferences.packInstallInfo) {
                add(SettingCategory.SettingCategoryLine.item)
                add(ItemTypes.AppInstallAlarm.item)
            }
        }
    }
}
