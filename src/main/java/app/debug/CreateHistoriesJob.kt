/*
 * Generates `total` history rows through a caller-supplied factory and inserts them on the IO
 * dispatcher, then reports elapsed time and outcome through the fragment. Keyword setup runs
 * before any insert, exceptions are logged and shown as a failed status instead of propagating,
 * and the buttons are re-enabled on every exit.
 */
package app.debug

import app.block.dao.NordaRexDao
import app.log.Logger2
import app.nordarex.NordaRexHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateHistoriesJob(
    private val viewModel: TestBribeRelFragment,
    private val label: String,
    private val total: Int,
    private val dao: NordaRexDao,
    private val factory: (Int) -> NordaRexHistory
) {
    suspend operator fun invoke() {
        try {
            val startAt = System.currentTimeMillis()
            withContext(Dispatchers.IO) {
                viewModel.ensureTestKeyword(dao)
                var created = 0
                // Inserts in batches of at most 500, reporting progress on the main thread
                while (created < total) {
                    // With total 1200 this yields batches of 500, 500 and 200, and the factory
                    // receives consecutive indices 0 to 1199 across them.
                    val batch = minOf(500, total - created)
                    val chunk = ArrayList<NordaRexHistory>(batch)
                    repeat(batch) { index -> chunk += factory(created + index) }
                    dao.insertHistories(chunk)
                    // The count advances only after the insert returns, so the progress text never
                    // includes a batch whose insert threw.
                    created += batch
                    withContext(Dispatchers.Main) {
                        viewModel.showStatus("$label 생성 중 :: $created / $total")
                    }
                }
            }
            // The elapsed time covers keyword setup and all batches, because it is measured after
            // returning from the IO context.
            val elapsed = System.currentTimeMillis() - startAt
            viewModel.showStatus("$label ${total}건 생성 완료 (${elapsed}ms)")
            viewModel.showToast("$label ${total}건 생성 완료")
        } catch (e: Exception) {
            Logger2.exception(e)
            viewModel.showStatus("$label 생성 실패 :: ${e.message}")
        } finally {
            // Runs on success and failure alike, so the buttons come back even when an insert
            // throws.
            viewModel.setButtonsEnabled(true)
        }
    }
}
