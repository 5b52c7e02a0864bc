/*
 * Runs a file edit and reports its kind as a failure or success on the main thread; after a
 * successful edit, the file is also marked as edited and its detail is reloaded and published.
 */
package app.telvator

import app.telvator.DetailViewModel.EditKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditFileContinuation(
    private val block: (String) -> Boolean,
    private val filePath: String,
    private val viewModel: DetailViewModel,
    private val editType: EditKind,
) {
    suspend fun execute() {
        if (!block(filePath)) {
            withContext(Dispatchers.Main) { viewModel.editFailure.value = editType }
            return
        }
        EditedPathTracker.INSTANCE.markEdited(filePath)
        // Re-reads the file so that the published detail reflects the edit.
        val updated = viewModel.reader.read(filePath)
        viewModel.publishDetail(updated)
        withContext(Dispatchers.Main) { viewModel.editSuccess.value = editType }
    }
}
