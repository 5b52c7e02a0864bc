/*
 * Handles the warning dialog shown when back is pressed during analysis: continue only records an
 * analytics event, while cancel stops the controller's task, records that, and leaves the
 * container page.
 */
package app.imagecompare6

import analytics.AnalyticsEvents
import app.dialog.action.BaseRequestDialog
import app.event.EventType
import app.imagecompare.ImageComparisonController
import com.dorvira.alyac.event.Event

/**
 * 유사 사진 분석 중 다이얼로그 리스너
 */
class ProgressPromptDialogListener constructor(
    private val container: ImageComparisonContainerPageFragment
): BaseRequestDialog() {
    override fun onClickPositiveButton(e: Event) {
        super.onClickPositiveButton(e)
        AnalyticsEvents.INSTANCE.getParam("Pc_PromptDialog_Continue_Clicked").let {
            AnalyticsEventAction("MF04_Photo_Clean", it).startAction(Event(EventType.OnBtnClicked))
        }
    }

    override fun onClickNegativeButton(e: Event) {
        super.onClickNegativeButton(e)
        // The task is cancelled before the page is popped, whether or not the container is still
        // attached.
        ImageComparisonController.cancelImageComparisonTask()
        AnalyticsEvents.INSTANCE.getParam("Pc_PromptDialog_Cancel_Clicked").let {
            AnalyticsEventAction("MF04_Photo_Clean", it).startAction(Event(EventType.OnBtnClicked))
        }
        // cancel -> Back 처리로 종료한다.
        if (container.isAdded && container.activity != null) {
            // isCanceled is set before popping so the container's PROGRESS back branch returns
            // false rather than reopening this dialog; a detached container or missing activity
            // skips both steps.
            container.isCanceled = true
            container.popBackStackFragment()
        }
    }
}
