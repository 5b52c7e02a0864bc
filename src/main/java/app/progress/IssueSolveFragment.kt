/*
 * Adds the solve action to issue screens. onSolve shows a progress dialog on the main thread and
 * runs the subclass's solveInBackground on the Default dispatcher. Once that work returns, it
 * calls hideProgress back on the main thread. Subclasses override hideProgress to follow the
 * dismissal with their own steps. The other members are redeclared abstract for concrete screens
 * to fill in.
 */
package app.progress

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dialog.InnerProgressDialog
import com.dorvira.alyac.event.Event
import issue.IssueStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class IssueSolveFragment : IssueDetectedFragment() {

    override fun onSolve() {
        // Tied to the view lifecycle, so destroying the view cancels this coroutine; the dialog is
        // then dismissed directly and hideProgress does not run.
        viewLifecycleOwner.lifecycleScope.launch {
            // The dialog is shown before the dispatcher switch, so it is visible for the whole
            // background run.
            InnerProgressDialog.showProgressDialog(context, "", false)
            try {
                // withContext suspends the main-thread coroutine until solveInBackground returns,
                // then resumes on the main thread.
                withContext(Dispatchers.Default) {
                    solveInBackground()
                }
            } catch (e: CancellationException) {
                InnerProgressDialog.hideProgressDialog()
                // The exception is rethrown so the coroutine still ends as cancelled.
                throw e
            }
            hideProgress()
        }
    }

    /**
     * An override that does not call super leaves the dialog showing.
     */
    open fun hideProgress() {
        InnerProgressDialog.hideProgressDialog()
    }

    abstract override fun enableIssueSolveButton(): Boolean

    abstract override fun getCustomLabel(event: Event, annotation: Annotation): String?

    abstract override fun getIssueDetectedStatusText(): CharSequence

    abstract override fun getIssueDetectedSummaryText(): CharSequence

    abstract override fun getIssueDetectedTitleColorRes(): Int

    abstract override fun getIssueDetectedTitleDrawable(): Int

    abstract override fun getIssueDetectedTitleText(): CharSequence

    abstract override fun getIssueSolveButtonText(): CharSequence

    abstract override fun getParameter(event: Event, annotation: Annotation): Bundle?

    // Runs on a background dispatcher while the progress dialog is shown
    abstract fun solveInBackground()

    abstract override fun next(): IssueStep

    abstract override fun onUpdateLayout(event: Event)
}
