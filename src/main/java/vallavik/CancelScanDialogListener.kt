/*
 * Handles the negative button of the scan cancel warning dialog. It marks the given progress
 * fragment as cancelled, stops the controller's image scan task, cancels the scan progress and
 * result notifications, and sends the shared view model back to the main screen. It then logs a
 * confirmation analytics event.
 */
package vallavik

import analytics.AnalyticsEvents
import android.os.Bundle
import app.dialog.action.BaseRequestDialog
import app.event.EventType
import app.notification3.PromotedIssueNotifier
import com.dorvira.alyac.event.Event
import app.scan3.EventType as NotificationId
import jalrilix.VallaVikController

class CancelScanDialogListener(
    private val progressFragment: VallaVikProgressFragment
) : BaseRequestDialog() {

    override fun onClickNegativeButton(event: Event) {
        // After the base handling, the cancelled flag is set first. From then on the fragment's
        // handleBackPressed returns false instead of raising another warning dialog.
        super.onClickNegativeButton(event)

        // 1. 현재 화면의 로컬 취소 플래그를 세움
        progressFragment.cancelled = true

        // 2. 백그라운드 컨트롤러의 스캔 태스크 중지
        VallaVikController.INSTANCE.cancelImageScanTask()

        // 3. 스캔 관련 알림 취소
        PromotedIssueNotifier.requestCancelNotification(NotificationId.PRIVACY_IMAGE_SCAN_PROGRESS)
        PromotedIssueNotifier.requestCancelNotification(NotificationId.PRIVACY_IMAGE_SCAN_RESULT)

        progressFragment.vallaVikViewModel.navigateTo(ScanViewModel.Screen.MAIN)

        // 스캔 취소 후 확인 버튼을 눌렀을 때의 로그
        val param: Bundle = AnalyticsEvents.INSTANCE.getParam("Sd_Loading_Cancel_Confirmed")
        FirebaseLogEvent(
            label = "MF16_Sensitive_Detection",
            bundle = param
        ).startAction(Event(EventType.OnBtnClicked))
    }
}
