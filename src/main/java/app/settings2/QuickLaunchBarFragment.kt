/*
 * Shows the quick launch bar settings as preference cards. getItems always starts with the
 * ongoing-shortcut setting. It adds a separator plus the popup and floating capture-screen
 * preferences only while the bar's notification can show. Before Android O that follows
 * CommonPreferences.shortcutsNotification; from O on, both the QuickLaunchBar channel and app
 * notifications must be enabled. onResume calls notifyDataSetChanged so these checks run again
 * after the user returns, for example from system notification settings.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import app.actions.SuggestionItem
import app.analytics2.NotificationChannelHelper
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.navigation.BaseCardViewPageFragment
import app.prefs.CommonPreferences
import app.settings.ActionRegistry
import app.util4.VersionChecks
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import intents.SettingCategory
import app.notification.channel.ItemCategory

class QuickLaunchBarFragment : BaseCardViewPageFragment() {

    private val adapter = QuickLaunchBarPreferenceAdapter()

    // region Override
    override fun getTitleStringId(): Int = R.string.setting_quick_launch_bar

    override fun getLayoutResId() = R.layout.fragment_page_setting_layout

    override fun getParameter(event: Event?, actionAnnotation: Annotation?): Bundle? = null

    override fun getCustomLabel(event: Event?, actionAnnotation: Annotation?): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)

        // apply hands back the base layout itself after wiring the header; a null layout is
        // returned as null.
        return layout?.apply {
            headerBarLayout = layout.findViewById<CustomHeaderBarLayout>(R.id.layout_custom_header_bar).apply {
                setTitle(getString(R.string.setting_quick_launch_bar))
                setOnClickClose { dismiss() }
            }
        }
    }

    override fun getCardAdapter(): EventBusStop = adapter

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }
    // endregion Override

    private inner class QuickLaunchBarPreferenceAdapter : EventBusStop() {

        override fun getItemViewType(position: Int): Int {
            // The list is rebuilt for each call, so the index follows the same conditional order
            // getItems produces.
            val suggestionItem = getItems()[position]
            return CardViewRegistry.INSTANCE.getPreferenceViewType(suggestionItem.itemType).value(suggestionItem.itemType)
        }

        override fun getItems(): List<SuggestionItem> {
            return mutableListOf<SuggestionItem>().apply {
                add(ActionRegistry.OnGoingShortCutSetting.item)

                // Notification channels do not exist before O, so the stored preference alone
                // decides.
                if (!VersionChecks.isOverO()) {
                    if (CommonPreferences.shortcutsNotification) {
                        add(SettingCategory.SettingCategoryLine.item)
                        add(ActionRegistry.CaptureScreenPopupPreference.item)
                        add(ActionRegistry.CaptureScreenFloatingPreference.item)
                    }
                } else if (NotificationChannelHelper.isEnabledChannel(requireContext(), ItemCategory.QuickLaunchBar.id)) {
                    if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        add(SettingCategory.SettingCategoryLine.item)
                        add(ActionRegistry.CaptureScreenPopupPreference.item)
                        add(ActionRegistry.CaptureScreenFloatingPreference.item)
                    }
                }
            }
        }
    }
}
