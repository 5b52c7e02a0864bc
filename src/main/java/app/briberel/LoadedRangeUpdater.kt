/*
 * Records a loaded history page: under 20 items ends paging, and the first and last items set the
 * newest and oldest cursors. The page is then published and appendMode is set.
 */
package app.briberel

import app.nordarex.NordaRexHistory

internal fun HistoryViewModel.updateLoadedRange(loaded: List<NordaRexHistory>) {
    // 20개 미만이면 더 불러올 항목 없음
    endOfHistories = loaded.size < 20

    // 커서 갱신
    if (loaded.isNotEmpty()) {
        loaded.first().let {
            newestReceivedTime = it.receivedTime
            newestId = it.id
        }
        loaded.last().let {
            oldestReceivedTime = it.receivedTime
            oldestId = it.id
        }
    }

    historiesData.value = loaded
    appendMode = true
}
