/*
 * Requests the antivirus first-scan notification once, and only when
 * PageSettings.showFirstScanNotification is set and the antivirus status conditions allow it.
 */
package app.action.items

import app.action.SenderItemType
import app.actions.ActionItem
import app.actions.UiState
import app.actions.MutableUiState
import app.notification3.PromotedIssueNotifier
import app.pages.migration.PageSettings
import app.safety.AntiVirusDbStatus
import app.scan3.EventType as IssueNotificationType
import app.scan5.NotificationRecorder
import com.dorvira.alyac.event.Event
import permissions.PermissionCheckItem
import safety.issue.IssueStatus

class FirstScanNotificationItem : ActionItem() {
    override fun doStartAction(event: Event) {
        if (PageSettings.showFirstScanNotification) {
            // The flag is cleared before the checks, so a failed condition still uses up the
            // single attempt.
            PageSettings.showFirstScanNotification = false

            // The request also needs the antivirus permission status to be Normal, the
            // not-yet-manually-scanned status to be Dangerous, and no prior use of this
            // notification type (a last-used time of 0 or less). The cast assumes that ScanVirus's
            // item is a MutableUiState.
            if (PermissionCheckItem.AntiVirusPermissionDenied.status == IssueStatus.Normal &&
                    AntiVirusDbStatus.NotYetVirusManualScanned.status == IssueStatus.Dangerous &&
                    NotificationRecorder.getLastUsedTime(IssueNotificationType.ANTIVIRUS_FIRST_SCAN_ISSUE) <= 0L &&
                    (SenderItemType.ScanVirus.item as MutableUiState).uiState.let { !it.contains(UiState.Running) }) {

                // Request the first-scan issue notification unless a virus scan is still running.
                PromotedIssueNotifier.requestNotifyNotification(IssueNotificationType.ANTIVIRUS_FIRST_SCAN_ISSUE)
            }
        }
    }
}
