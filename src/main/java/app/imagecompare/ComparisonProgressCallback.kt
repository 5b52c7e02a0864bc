/*
 * Forwards each progress update from the comparison to the task on the main dispatcher. The task
 * first sets the LiveData value, then posts the notification, and finally recomputes the percent.
 */
package app.imagecompare

import app.imagecompare5.FilesProgress
import app.imagecompare5.FilesProgressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComparisonProgressCallback(private val comparisonTask: ImageComparisonTask) : FilesProgressCallback {
  override suspend fun callback(progress: FilesProgress) {
    withContext(Dispatchers.Main) {
      comparisonTask._progressType.value = progress
      comparisonTask.notifyProgress(progress)
      comparisonTask.updatePercentFromProgress(progress = progress)
    }
  }
}
