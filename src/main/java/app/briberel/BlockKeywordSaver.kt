/*
 * Validates and stores notification-block keywords through the NordaRexDatabase DAO, and turns
 * each AddResult into user text. save checks input in order: trimmed empty, shorter than 2, no
 * title or message target. It then checks a duplicate in the database and, for new rows only, a
 * limit of 2. Next it inserts or updates, and refreshes NotificationFilterManager's keywords.
 * messageOf suppresses repeats of the same rejection result within 2 seconds, using timestamps
 * held in this singleton for the whole process.
 */
package app.briberel

import android.content.Context
import app.nordarex.NordaRexKeyword
import com.dorvira.alyac.R
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import app.notification.filter.NotificationFilterManager
import app.log.Logger2
import java.util.EnumMap
import java.util.EnumSet

object BlockKeywordSaver {

    // 짧은 시간 안에 반복해서 표시하지 않을 결과. 그 밖의 결과는 메시지가 있으면 항상 표시.
    private val rejectedResults = EnumSet.of(
        AddResult.EmptyKeyword,
        AddResult.TooShort,
        AddResult.Duplicated,
        AddResult.LimitExceeded
    )
    /**
     * Last time each rejection result's message was returned. Suppressed calls do not update it.
     */
    private val lastShownTimes = EnumMap<AddResult, Long>(AddResult::class.java)

    fun messageOf(context: Context, result: AddResult): String? {
        val message = when (result) {
            AddResult.EmptyKeyword -> context.getString(R.string.noti_block_keyword_empty_input)
            // The format argument 2 matches the minimum length checked in save.
            AddResult.TooShort -> context.getString(R.string.noti_block_keyword_min_length, 2)
            AddResult.NoCheckTarget -> context.getString(R.string.noti_block_keyword_no_check_target)
            AddResult.Duplicated -> context.getString(R.string.noti_block_keyword_duplicate)
            // The format argument 2 matches the keyword count limit checked in save.
            AddResult.LimitExceeded -> context.getString(R.string.noti_block_keyword_add_limit, 2)
            else -> null
        }
        // Results with no message, such as Added, Updated or Failed, return null before any
        // throttling.
        if (message == null) return null

        if (result !in rejectedResults) return message

        // 같은 결과가 2초 안에 다시 오면 표시하지 않음.
        val now = System.currentTimeMillis()
        val last = lastShownTimes[result]
        // now < last covers a clock set backward. Example: shown at 1000 ms, repeated at 2500
        // gives a 1500 gap and null; at 3000 the gap is 2000, so it is shown and stored.
        if (last == null || now < last || now - last >= 2000L) {
            lastShownTimes[result] = now
            return message
        }
        return null
    }

    // id == 0 이면 신규 등록, 그 밖에는 해당 row 수정.
    fun save(
        context: Context,
        keyword: String,
        checkTitle: Boolean,
        checkMessage: Boolean,
        id: Int = 0
    ): AddResult {
        // The trimmed text is what gets validated and stored, so " ab " saves as "ab" and "a"
        // gives TooShort.
        val trimmed = keyword.trim()
        if (trimmed.isEmpty()) return AddResult.EmptyKeyword
        if (trimmed.length < 2) return AddResult.TooShort
        if (!checkTitle && !checkMessage) return AddResult.NoCheckTarget

        return try {
            // If getInstance returns null, the !! throws, and the catch below turns that into
            // Failed.
            val dao = NordaRexDatabase.getInstance(context)!!.nordaRexDao()
            // Any count above zero for the trimmed keyword with this id yields Duplicated before
            // any write.
            if (dao.countSameKeywordBlocking(trimmed, id) > 0) return AddResult.Duplicated
            // The limit applies only to new rows, so edits still work when 2 keywords exist.
            if (id == 0 && dao.countKeywordsBlocking() >= 2) return AddResult.LimitExceeded

            if (id == 0) {
                val newId = dao.insertKeywordBlocking(
                    NordaRexKeyword(
                        keyword = trimmed,
                        checkTitle = checkTitle,
                        checkMessage = checkMessage,
                        registeredTime = System.currentTimeMillis()
                    )
                )
                // Room returns -1 when an insert is ignored on conflict, which is reported as a
                // duplicate.
                if (newId == -1L) return AddResult.Duplicated
            } else {
                // Keeps the row's original registeredTime and uses the current time only if the
                // row is not found.
                val existing = dao.getKeywordByIdBlocking(id)
                val updated = NordaRexKeyword(
                    keyword = trimmed,
                    checkTitle = checkTitle,
                    checkMessage = checkMessage,
                    registeredTime = existing?.registeredTime ?: System.currentTimeMillis()
                ).apply { this.id = id }
                dao.updateKeywordBlocking(updated)
            }
            // Reached only after a successful write; every early return skips the refresh.
            NotificationFilterManager.refreshBlockKeywords()
            if (id == 0) AddResult.Added else AddResult.Updated
        } catch (e: Exception) {
            // Any exception, including a DAO error, is logged and reported as Failed instead of
            // propagating.
            Logger2.exception(e)
            AddResult.Failed
        }
    }
}
