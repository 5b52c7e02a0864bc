package app.briberel

import app.nordarex.NordaRexHistory

// added 를 현재 목록 앞에 이어 붙임.
// 현재 목록이 비어 있으면 added 의 마지막 항목의 receivedTime 과 id 를 기록.
class PrependHistoriesCoroutine(
    private val viewModel: HistoryViewModel,
    private val added: List<NordaRexHistory>
) {
    suspend fun run() {
        val currentList = viewModel.historiesData.value ?: emptyList()
        if (currentList.isEmpty()) {
            // When the current list is empty, added must not be empty, since last() throws on an
            // empty list.
            val anchor = added.last()
            viewModel.oldestReceivedTime = anchor.receivedTime
            viewModel.oldestId = anchor.id
        }
        // New items go in front of the existing ones.
        viewModel.historiesData.value = added + currentList
    }
}
