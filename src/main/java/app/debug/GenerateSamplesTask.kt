/*
 * Runs sample generation on the IO dispatcher behind a progress dialog with caller-supplied
 * wording, then shows a long toast built from the result's saved count and relative path.
 */
package app.debug

import android.content.Context
import android.widget.Toast

import app.debug.VallaVikTestFragment.VallaVikTestSample
import app.dialog.InnerProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateSamplesTask(
    private val owner: VallaVikTestFragment,
    private val progressMessage: String,
    private val doneMessage: (count: Int, path: String) -> CharSequence,
    private val appContext: Context,
    private val samples: List<VallaVikTestSample>
) {
    suspend operator fun invoke() {
        InnerProgressDialog.showProgressDialog(owner.context, progressMessage, true)
        val result = withContext(Dispatchers.IO) {
            GenerateAndSaveSamplesWorker(owner, appContext, samples).invoke()
        }
        InnerProgressDialog.hideProgressDialog()
        Toast.makeText(
            owner.context,
            doneMessage(result.savedCount, result.relativePath),
            Toast.LENGTH_LONG
        ).show()
    }
}
