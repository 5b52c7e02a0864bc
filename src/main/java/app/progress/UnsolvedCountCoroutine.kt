/*
 * Counts unsolved problems off the main thread. If any remain, it shows the issue-solved
 * completion layout; otherwise it calls postUiPrepared.
 */
package app.progress

import android.view.View
import issue.CompleteLayoutMode
import issue.IssueStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseProgressFragment.countUnsolved() {
    val scanningAndSolvable = getProgressManageable() as IssueStatus
    val unsolved = withContext(Dispatchers.Default) {
        scanningAndSolvable.unsolvedProblemCount
    }
    // A count of zero takes the else branch.
    if (unsolved > 0L) {
        scanningAndSolvable.detectedCount = unsolved
        contentArea.setVisibility(View.INVISIBLE)
        getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.DetectedIssueSolved)
        completeProgressLayout()
    } else {
        postUiPrepared()
    }
}
