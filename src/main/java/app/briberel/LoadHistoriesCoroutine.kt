package app.briberel

import app.nordarex.NordaRexHistoryWithUnread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.log.Logger2

// delayMs 만큼 기다린 뒤 현재 키워드로 앱별 최신 기록을 조회해 notificationsData 에 set.
class LoadHistoriesCoroutine(
    private val delayMs: Long,
    private val viewModel: HistoryViewModel
) {
    // 넘겨받은 키워드로 앱별 최신 기록을 조회. 키워드가 비어 있으면 전체 조회.
    private class QueryHistoriesByKeyword(
        private val keyword: String?,
        private val viewModel: HistoryViewModel
    ) {
        /**
         * Null and empty keywords both query every app.
         */
        suspend fun execute(): List<NordaRexHistoryWithUnread>? {
            return try {
                val dao = viewModel.dao
                if (!keyword.isNullOrEmpty()) {
                    dao.getLatestHistoryPerAppByKeyword("\u001f", viewModel.likePatternOf(keyword))
                } else {
                    dao.getLatestHistoryPerApp()
                }
            } catch (e: Exception) {
                // 조회 실패 시 로그만 남기고 null 반환.
                Logger2.exception(e)
                null
            }
        }
    }

    suspend fun CoroutineScope.run() {
        // delay is cancellable, so a cancelled run never queries.
        if (delayMs > 0L) delay(delayMs)
        // Read after the delay, so the latest keyword is used.
        val keyword = viewModel.currentKeyword
        val result = withContext(Dispatchers.IO) {
            QueryHistoriesByKeyword(keyword, viewModel).execute()
        }
        // 조회에 실패했거나 취소된 경우 갱신하지 않음.
        if (result == null || !isActive) return
        viewModel.notificationsData.value = result
    }
}
