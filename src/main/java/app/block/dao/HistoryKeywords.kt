/*
 * Strips one keyword, ignoring case, from the title and message keyword lists of histories fetched
 * for a time range, all in one Room transaction; emptied histories are deleted and every other
 * fetched history is updated.
 */
package app.block.dao

import androidx.room.Transaction
import app.nordarex.NordaRexHistory

abstract class HistoryKeywords {
    // Strips the keyword from matching histories; histories left without any keyword are deleted.
    @Transaction
    open suspend fun removeKeywordFromHistories(dao: NordaRexDao, keyword: String, _startTime: String, _endTime: String) {
        // A null or empty result ends the call before any write.
        val histories = dao.getHistoriesByKeyword(_startTime, _endTime) ?: return
        if (histories.isEmpty()) return

        val updateList = mutableListOf<NordaRexHistory>()
        val deleteList = mutableListOf<NordaRexHistory>()

        histories.forEach { entity ->
            val titleList = entity.titleKeywords.filter { !it.equals(keyword, ignoreCase = true) }
            val messageList = entity.messageKeywords.filter { !it.equals(keyword, ignoreCase = true) }

            // A history is deleted only when both lists end up empty, so one keyword left in
            // either list keeps it.
            if (titleList.isEmpty() && messageList.isEmpty()) {
                deleteList.add(entity)
            } else {
                // The fetched entity is changed in place, so the update writes the filtered lists.
                entity.titleKeywords = titleList
                entity.messageKeywords = messageList
                updateList.add(entity)
            }
        }

        if (updateList.isNotEmpty()) {
            dao.updateHistories(updateList)
        }

        if (deleteList.isEmpty()) return

        dao.deleteHistories(deleteList)
    }
}
