/*
 * Starts the antivirus scan page from notifications, the dashboard and buttons, and supplies
 * analytics labels and parameters for those entry points. doStartAction decides on a background
 * coroutine whether to ask the pages center for AntivirusProgressFragment, to offer the scan range
 * sheet, or to fall back to the base page start on the main thread. It also starts the nested
 * ScanAllAction and QuickMenuAction with the same event. Scan flags from the starting event wait
 * in scanFlags until the progress fragment reports it is prepared, when onEvent hands them to
 * ScanWithUpdateVirus and clears them.
 */
package app.cleaner.page

import android.os.Bundle
import android.text.TextUtils
import analytics.ActionAnnotation
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import antivirus.scan3.AntivirusProgressFragment
import app.action.SenderItemType
import app.actions.ActionItem
import app.actions.ItemProvider
import app.actions.MutableUiState
import app.actions.PermissionAware
import app.actions.UiState
import app.core2.IntegratedIssues
import app.di3.TaskRegistry
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.zenbeto.ZenbeToManager
import app.notification3.PromotedIssueNotifier
import app.scan3.EventType as NotificationType
import app.prefs.AppSettings
import app.safety.AntiVirusDbStatus
import app.scan5.ScanRecordRepository
import app.task3.TaskState
import board.BoardKey
import board.PublicBoard
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import java.util.EnumSet
import permissions.PermissionCheckItem
import safety.issue.CountIssue
import safety.issue.IssueCategory
import com.dorvira.alyac.security.virus.BaseVirusScanner.ScanState as ScanningType

@FirebaseEvent
@ActionAnnotation
class VirusScanAction : StartActionPage(),
    PermissionAware {
    /**
     * Flags carried from a start event to the next OnUiPrepared of AntivirusProgressFragment; only
     * replaced when a new event carries AntiVirusScanFlags, so they stay set until onEvent
     * consumes them.
     */
    private var scanFlags: EnumSet<*>? = null
    override fun getPermissionIssue(): PermissionCheckItem = PermissionCheckItem.AntiVirusPermissionDenied
    override fun getPermissionRequestAction(): ItemProvider = ActionType.RequestAntivirusBottomSheetPermission
    override fun getAdditionalEventParameter(): ParamMap? = null

    override fun doStartAction(event: Event) {
        if (event.params != null && event.params.containsKey(ParamKey.AntiVirusScanFlags)) {
            scanFlags = event.params.get(ParamKey.AntiVirusScanFlags) as EnumSet<*>?
        }
        // The decision runs on Dispatchers.Default and every UI step switches back to
        // Dispatchers.Main; the calls after this block do not wait for it to finish.
        CoroutineScope(Dispatchers.Default).launch {
            val updateIntegrityResult = AppSettings.productUpdateImprovements
            val requestIssueClear = event.params.getBoolean(ParamKey.RequestIssueClear, false)
            val isAntiVirusIssue = event.params.getBoolean(ParamKey.RealTimeAntiVirusIssue, false)
            // Because && binds tighter than ||, the product update check applies only to
            // notification or dashboard touches, while RealTimeAntiVirusIssue or RequestIssueClear
            // alone are enough for any event type.
            if ((event.type == EventType.OnNotificationTouched || event.type == EventType.OnDashboardTouched) && !TextUtils.isEmpty(
                    updateIntegrityResult
                ) || isAntiVirusIssue || requestIssueClear
            ) {
                // The request keeps the original sender, skips the splash activity and forwards
                // RequestIssueClear unchanged.
                val params = ParamMap(event.sender)
                params.put(ParamKey.FragmentClass, AntivirusProgressFragment::class.java)
                params.put(ParamKey.RequestIssueClear, requestIssueClear)
                params.put(ParamKey.IsIgnoreSplashActivity, true)
                EventBuses.postTo(EventType.RequestShowProgressFragment, params, EventTarget.toPagesCenter)
            } else if (EventType.OnBtnClicked == event.type) {
                val scanItem = SenderItemType.ScanVirus.item as MutableUiState
                val scan = TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WITH_UPDATE")
                // The range sheet check is skipped while a scan is active, either as the
                // VIRUS_SCAN_WITH_UPDATE background task or as a Running UI state of the ScanVirus
                // item, so a running scan goes straight to the base page start.
                if (!(scan.state == TaskState.Running || scanItem.uiState.contains(UiState.Running))) {
                    val writtenInfo =
                        AntiVirusDbStatus.UncleanedVirusExist.evaluator as CountIssue
                    // A count of zero or below means no uncleaned virus remains; with any
                    // uncleaned virus the sheet is not offered.
                    val isUncleanEmpty = writtenInfo.count <= 0
                    // Callers may pass false to suppress the range sheet; a missing key counts as
                    // true.
                    val isShowingPreventAlertNeeded = event.params.getBoolean(
                        ParamKey.AntiVirusScanCheckShowRangeDialog,
                        true
                    )
                    // Offers the scan range sheet instead of starting the scan right away
                    if (isUncleanEmpty && isShowingPreventAlertNeeded && !AppSettings.alreadyShownVirusRangeBottomSheet) {
                        withContext(Dispatchers.Main) {
                            ActionType.ShowRangeBottomSheet.item.startAction(event)
                        }
                        // Returning here means the base page start below is not run for this
                        // event.
                        return@launch
                    }
                }
                withContext(Dispatchers.Main) {
                    super@VirusScanAction.doStartAction(event)
                }
            } else {
                withContext(Dispatchers.Main) {
                    super@VirusScanAction.doStartAction(event)
                }
            }
        }
        // Both nested items receive the same event right after the coroutine is launched,
        // whichever branch the coroutine later takes.
        ScanAllAction().startAction(event)
        QuickMenuAction().startAction(event)
    }

    override fun onEvent(event: Event?) {
        if (event?.hasSender() == true && AntivirusProgressFragment::class.java == event.sender && EventType.OnUiPrepared == event.type) {
            // The scan is always marked as a normal scan; stored flags are added only if an
            // earlier start event supplied them.
            event.params.put(ParamKey.AntivirusScanningType, ScanningType.NormalScanning)
            if (scanFlags != null)
                event.params.put(ParamKey.AntiVirusScanFlags, scanFlags)
            SenderItemType.ScanWithUpdateVirus.item.startAction(event)
            // Clearing the flags after use keeps them out of a later scan started without flags.
            scanFlags = null
        }
    }

    override fun getFragmentClass() = AntivirusProgressFragment::class.java

    /**
     * Gives parameters only for FirebaseEvent on issue notifications, built from the last promoted
     * issue's query id with its first character dropped, so a query id Q42 gives NO_A_SC_42_Touch;
     * every other case returns null.
     */
    override fun getParameter(event: Event, annotation: Annotation): Bundle? {
        if (annotation is FirebaseEvent) {
            if (event.params.getBoolean(ParamKey.IsIssueNotification, false)) {
                val issue = PromotedIssueNotifier.lastRequestedIssue
                val queryPrefix = ZenbeToManager.INSTANCE.getQueryId(issue).substring(1)
                return AnalyticsEvents.INSTANCE.getParam("NO_A_SC_${queryPrefix}_Touch")
            }
        }
        return null
    }

    /**
     * Some branches return at once, others set label, which is returned at the end and stays null
     * when nothing matches.
     */
    override fun getCustomLabel(event: Event, annotation: Annotation): String? {
        var label: String? = null
        if (annotation is ActionAnnotation) {
            if (event.type == EventType.OnNotificationTouched) {
                // The ongoing notification gets a label only when a security issue exists;
                // otherwise the result is null.
                if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                    if (IntegratedIssues.hasSecurityIssue()) {
                        return "ON_901_Scan_Issue_Touch"
                    }
                } else if (event.params.getBoolean(ParamKey.IsIssueNotification, false) && PromotedIssueNotifier.lastRequestedIssue.category == IssueCategory.AntiVirus) {
                    val issue = PromotedIssueNotifier.lastRequestedIssue
                    val queryPrefix = ZenbeToManager.INSTANCE.getQueryId(issue).substring(1)
                    return "NO_A_SC_${queryPrefix}_Touch"
                } else if (event.params.containsKey(ParamKey.NotificationId)) {
                    // The progress and result ids each choose between two labels, by reserved scan
                    // state and by whether an unclean scan record exists; unknown ids give null.
                    label = when (event.params.get(ParamKey.NotificationId) as NotificationType?) {
                        NotificationType.ANTIVIRUS_FIRST_SCAN_ISSUE -> "NO_B_SC001_Touch"
                        NotificationType.ANTIVIRUS_UNCLEANED_VIRUS_EXIST -> "NO_B_SC008_Touch"
                        NotificationType.ANTIVIRUS_SCAN_PROGRESS -> {
                            if (PublicBoard.INSTANCE.read(BoardKey.isReservedAntivirusScan, false))
                                "NO_B_SC004_Touch"
                            else
                                "NO_B_SC003_Touch"
                        }
                        NotificationType.ANTIVIRUS_SCAN_RESULT ->
                            if (ScanRecordRepository.INSTANCE.isExistUnCleanRecord())
                                "NO_B_SC006_Touch"
                            else
                                "NO_B_SC005_Touch"
                        else -> null
                    }
                }
            } else if (event.type == EventType.OnBtnClicked) {
                // Button clicks get a label here only from the main screen with a security issue;
                // without an issue label stays null.
                if (IntegratedIssues.hasSecurityIssue()) {
                    return if (event.params.getBoolean(ParamKey.IsMain, false)) {
                        "SC_101_Main_Btn_Touch_issue"
                    } else {
                        null
                    }
                }
            }

        } else if (annotation is FirebaseEvent) {
            if (event.params.getBoolean(ParamKey.IsIssueNotification, false)) {
                label = "K_22_Image_13000_14999"
            }
        }
        return label
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowAntiVirusScanProgressPage
    }

    @FirebaseEvent
    inner class QuickMenuAction : ActionItem() {
        override fun doStartAction(event: Event) {
            if (event.params.containsKey(ParamKey.IsShortcut)) {
                event.params.getBoolean(ParamKey.IsShortcut)
            }
        }

        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("QuickMenu_Scan_Clicked")
        }

        /**
         * The Quickmenu label is given only when IsShortcut is present and true.
         */
        override fun getCustomLabel(event: Event, annotation: Annotation): String? {
            if (event.params.containsKey(ParamKey.IsShortcut) && event.params.getBoolean(ParamKey.IsShortcut))
                return "Quickmenu"
            return null
        }
    }


    @ActionAnnotation
    inner class ScanAllAction : ActionItem() {
        /**
         * Labels scan-all touches from the ongoing notification or the main button; other events
         * give null.
         */
        override fun getCustomLabel(event: Event, annotation: Annotation): String? {
            if (event.type == EventType.OnNotificationTouched) {
                return if (event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                    "ON_901_Scan_All_Touch"
                } else {
                    null
                }
            } else if (event.type == EventType.OnBtnClicked) {
                if (event.params.getBoolean(ParamKey.IsMain, false)) {
                    return "SC_101_Main_Btn_Touch"
                }
            }
            return null
        }
    }
}
