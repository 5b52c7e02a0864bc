/*
 * Dialog action whose positive button runs the base handling first, then opens the send-report
 * dialog.
 */
package selveza

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

internal class RetryAnalysisAction(val fragment: SelvezaHistoryDetailsFragment) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        fragment.showSendReportDialog()
    }
}
