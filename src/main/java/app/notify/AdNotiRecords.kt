/*
 * Records when advertisement notifications are posted and counts how many arrived within a recent
 * window. Every method that touches the store reads the JSON list through loadRecords and drops
 * entries older than seven days. If anything was dropped or added, it writes the list back, as an
 * empty string when nothing remains. clear, countRecentDays and the recording block all lock on
 * this object, so one read-prune-write cycle cannot interleave with another.
 */
package app.notify

import android.content.Context
import app.log.Logger2 as Logger
import app.prefs.BribeRelPref
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Keeps the post times of advertisement notifications as a JSON list of epoch millis in
 * BribeRelPref, pruned to the last 7 days.
 */
object AdNotiRecords {
    private val gson = Gson()
    private val recordListType: Type = LongListTypeToken().type

    /**
     * An empty pref returns an empty list without parsing; unparseable JSON is logged and wiped,
     * so later calls start empty instead of failing again.
     */
    private fun loadRecords(): List<Long> {
        val raw = BribeRelPref.adNotiRecordsJson
        if (raw.isEmpty()) return emptyList()
        return try {
            gson.fromJson<List<Long>>(raw, recordListType) ?: emptyList()
        } catch (t: Exception) {
            Logger.exception(t)
            BribeRelPref.adNotiRecordsJson = ""
            emptyList()
        }
    }

    @Synchronized
    fun clear() {
        BribeRelPref.adNotiRecordsJson = ""
    }

    @Synchronized
    @JvmOverloads
    fun countRecentDays(days: Int = 7): Int {
        return try {
            val records = loadRecords()
            // Pruning always uses seven days, whatever days is, so a days value above 7 still
            // counts only the last week.
            val recent = records.filter { it >= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7) }
            if (recent.size != records.size) {
                BribeRelPref.adNotiRecordsJson = if (recent.isEmpty()) "" else gson.toJson(recent)
            }
            // Example: days = 1 counts only posts from the last 24 hours of the already pruned
            // list.
            val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
            recent.count { it >= cutoff }
        } catch (e: Exception) {
            Logger.exception(e)
            0
        }
    }

    fun getRegisteredKeywordCounts(context: Context): Int {
        return NordaRexDatabase.getInstance(context)!!.nordaRexDao().countKeywordsBlocking()
    }

    /**
     * A null title and null body count as not an ad, and the store is left untouched; postTime is
     * appended as given, even when it is older than the cutoff.
     */
    fun recordIfAd(title: String?, body: String?, postTime: Long): Boolean {
        // notifications labelled as advertisements contain "(광고)"
        val isAd = title?.contains("(광고)") == true || body?.contains("(광고)") == true
        if (!isAd) return false

        return synchronized(this) {
            try {
                val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
                val cleaned = loadRecords().filter { it >= cutoff }.toMutableList()
                cleaned.add(postTime)
                BribeRelPref.adNotiRecordsJson = if (cleaned.isEmpty()) "" else gson.toJson(cleaned)
                cleaned.size
                true
            } catch (e: Exception) {
                Logger.exception(e)
                false
            }
        }
    }
}
