/*
 * Supplies the shortcut action names for the ongoing quickbar notification and handles taps on
 * them. getActivatedActions and getAllActions put a fixed entry in front of enum names taken from
 * PageSettings' configured or full shortcut lists, while getDirectActions drops some item kinds
 * from the full list. onTouch builds a touch event, then either opens the Oreo guide dialog or,
 * for a name among the activated actions, starts the matching item and reports a quickbar click
 * through sendFirebaseEvent.
 */
package app.notification.action

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import app.actions.ActionItem
import app.actions.SuggestionItem
import app.cleaner.page.StartActionPage
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.page.ShowPageAction
import app.pages.migration.PageSettings
import app.util4.VersionChecks
import com.dorvira.alyac.event.Event
import notification2.DirectActionListener
import intents.ActionType
import app.scan3.EventType as NotificationId

class OngoingShortcutActions: DirectActionListener {
    /**
     * The fixed BringAppInShortcutNotification entry always comes first, followed by the
     * configured shortcuts in list order; each item's itemType must be an enum, since its name is
     * the action string.
     */
    override fun getActivatedActions(): List<String> {
        return listOf(
                "BringAppInShortcutNotification")
        .plus(
                PageSettings.onGoingShortcutList.map { item -> (item.itemType as Enum<*>).name }
        )
    }

    /**
     * Same shape as getActivatedActions, but drawn from every available shortcut rather than only
     * the configured ones.
     */
    override fun getAllActions(): List<String>? {
        return listOf(
                "BringAppInShortcutNotification")
        .plus(
                PageSettings.allOnGoingShortcutList.map { item -> (item.itemType as Enum<*>).name }
        )
    }

    /**
     * Unlike the two lists above, this one has no fixed entry and skips ShowPageAction and
     * StartActionPage items, keeping the rest of the full list by enum name.
     */
    override fun getDirectActions(): List<String>? {
        return PageSettings.allOnGoingShortcutList
                .asSequence()
                .filter{ it !is ShowPageAction<*> && it !is StartActionPage }
                .map{ (it.itemType as Enum<*>).name }
                .toList()
    }

    /**
     * The event records the receiving context's class, marks the touch as coming from the ongoing
     * notification and carries the notification id for whatever handles it.
     */
    override fun onTouch(context: Context, action: String, notificationId: NotificationId) {
        val event = Event(EventType.OnNotificationTouched,
                ParamMap(context::class.java))
                .also {
                    it.params[ParamKey.IsOngoingNotification] = true
                    it.params[ParamKey.NotificationId] = notificationId
                }

        when {
            // On Android O and later, while the guide setting is on, every tap opens the guide
            // dialog and the tapped action itself is ignored.
            VersionChecks.isOverO() && PageSettings.showOreoShortcutsNotificationGuide ->
                ActionType.ShowOreoShortcutNotificationGuideDialog.item.startAction(event)

            else -> getActivatedActions().firstOrNull { it == action }
                    ?.let{ act ->
                        SuggestionItem.ItemUtils.fromName(act)?.item?.let { item ->
                            Handler().post {

                                // Matching runs only against activated names, so a name found only
                                // in getAllActions, or one fromName cannot resolve, does nothing;
                                // the work is posted to a Handler on the calling thread's looper,
                                // so it runs after onTouch returns.
                                item.startAction(event)

                                // Reports which quickbar shortcut was used
                                when (item) {

                                    // Each known item maps to its own AnalyticsEvents key, and
                                    // that key's bundle is sent under the shared label Quickbar;
                                    // for example, a tap on ShowWifiPage sends the
                                    // Quickbar_Wifi_Clicked bundle. Items not listed here are
                                    // started but not reported.
                                    ActionType.ShowAntiVirusScanProgressPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Scan_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowFileCleaningProgressPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Qc_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowStorageInfoPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Sc_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.CaptureScreenshot.item -> {
                                        val labelFirebaseEvent = "Quickbar_Capture_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ToggleFlashLight.item -> {
                                        val labelFirebaseEvent = "Quickbar_Flash_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowImageComparisonContainerPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Pc_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowWifiPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Wifi_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowAppManagementListPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_AppManage_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowQuaneViaPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Notification_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }

                                    ActionType.ShowQShingPage.item -> {
                                        val labelFirebaseEvent = "Quickbar_Qr_Clicked"
                                        val bundle = AnalyticsEvents.INSTANCE.getParam(labelFirebaseEvent)
                                        sendFirebaseEvent("Quickbar", bundle)
                                    }
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Reports by starting a throwaway action item whose getCustomLabel and getParameter return the
     * given label and bundle unchanged, regardless of event or annotation.
     */
    private fun sendFirebaseEvent(label: String, parameters: Bundle) {

        @FirebaseEvent
        class LabelledEventAction(val label: String, val parameters: Bundle)
            : ActionItem() {

            override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
                return label
            }

            override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
                return parameters
            }

        }

        // A plain OnBtnClicked event with no ParamMap is used, unlike the event in onTouch, so no
        // context class or notification id travels with the report.
        val e = Event(EventType.OnBtnClicked)
        LabelledEventAction(label, parameters).startAction(e)
    }
}
