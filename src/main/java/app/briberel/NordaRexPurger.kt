/*
 * Returns true only when at least one row was deleted. It returns false when another purge holds
 * the flag, the database or DAO is missing, nothing matched, or an exception was logged. The
 * finally block clears the flag on every path inside the try, including the early DAO return.
 */
package app.briberel

import android.content.Context
import app.log.Logger2
import app.prefs.BribeRelPref
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Deletes stored noti-block history rows older than the configured auto-delete days.
 * A call made while another purge is running is skipped via [purgeRunning].
 */
object NordaRexPurger {

    private val purgeRunning = AtomicBoolean(false)

    suspend fun purge(context: Context): Boolean {
        // A failed compareAndSet returns before the try, so the flag the running purge owns is
        // left alone.
        if (!purgeRunning.compareAndSet(false, true)) {
            return false
        }
        return try {
            val db = NordaRexDatabase.getInstance(context)
            val nordaRexDao = db?.nordaRexDao() ?: return false
            val retentionDays = BribeRelPref.autoDeleteDays
            // Example: 30 retention days gives a cutoff 2,592,000,000 ms before now.
            val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(retentionDays.toLong())
            // A null count is treated as 0, which gives a false result.
            val deleted = nordaRexDao.deleteHistoriesBefore(cutoff) ?: 0
            if (deleted > 0) {
                true
            } else {
                false
            }
        } catch (t: Exception) {
            Logger2.exception(t)
            false
        } finally {
            purgeRunning.set(false)
        }
    }
}
