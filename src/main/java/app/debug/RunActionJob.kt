/*
 * Runs a caller-supplied DAO action on the IO dispatcher and shows the count it returns as a
 * status and a toast. Exceptions are logged and shown as a failed status, and the buttons are
 * re-enabled in every case.
 */
package app.debug

import app.block.dao.NordaRexDao
import app.log.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunActionJob(
    private val viewModel: TestBribeRelFragment,
    private val label: String,
    private val action: suspend (NordaRexDao) -> Int,
    private val dao: NordaRexDao
) {
    suspend operator fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) { action(dao) }
            viewModel.showStatus("$label ${result}건 완료")
            viewModel.showToast("$label ${result}건 완료")
        } catch (e: Exception) {
            Logger2.exception(e)
            viewModel.showStatus("$label 실패 :: ${e.message}")
        } finally {
            viewModel.setButtonsEnabled(true)
        }
    }
}
