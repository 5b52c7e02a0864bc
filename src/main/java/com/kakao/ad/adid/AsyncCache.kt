/*
 * Stores string data in a file-backed EventJournal and hands stored entries to a callback, with
 * all journal work done on one background thread. write takes the timestamp on the caller's
 * thread, then the worker appends the data and queues a trim if the journal reports it needs one.
 * scheduleDeliver queues at most one pending delivery, which opens the next unread entry and
 * passes it, wrapped in an Editor, to handleData. Editor's abort or remove later releases or
 * deletes that entry and may queue a trim.
 */
package com.kakao.ad.adid

import android.content.Context
import com.kakao.ad.log.Logger2 as Logger
import com.kakao.ad.report.ErrorReporter
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class AsyncCache(context: Context, private val handleData: (Editor) -> Unit) {

    /**
     * Built on the constructing thread, so an IOException from EventJournal's setup (for example
     * an uncreatable directory) escapes this constructor.
     */
    private val journal = EventJournal("${context.filesDir}/kakaoad_cache")
    /**
     * Zero core threads, one maximum thread and an unbounded queue give a single worker that runs
     * tasks one at a time in submission order and exits after 60 s idle. EventJournal has no
     * locking, so it relies on this ordering.
     */
    private val executor = ThreadPoolExecutor(
        0,
        1,
        60,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
    )
    /**
     * True from when a delivery task is queued until it starts running.
     */
    private val deliverPending = AtomicBoolean(false)
    private val trimPending = AtomicBoolean(false)

    fun scheduleDeliver() {
        // Only one delivery is queued at a time; the flag is cleared once the queued delivery starts.
        if (deliverPending.compareAndSet(false, true)) {
            executor.execute { deliverNext() }
        }
    }

    /**
     * getData runs later on the worker, but the timestamp is the time of this call, and it orders
     * the entry in the journal.
     */
    fun write(getData: () -> String?) {
        val timestamp = System.currentTimeMillis()
        executor.execute { writeInBackground(getData, timestamp) }
    }

    private fun scheduleTrim() {
        // Only one trim is queued at a time, gated the same way as delivery
        if (!journal.needsTrim() || !trimPending.compareAndSet(false, true)) {
            return
        }
        executor.execute { trimInBackground() }
    }

    private fun writeInBackground(getData: () -> String?, timestamp: Long) {
        // A null result stores nothing and skips the trim check.
        val data = getData() ?: return
        try {
            journal.append(timestamp, data)
        } catch (e: IOException) {
            Logger.logVerbose("Failed to write data", e)
            ErrorReporter.instance.report(RuntimeException("Failed to write data", e))
            return
        }
        // A trim is considered only after a successful append.
        scheduleTrim()
    }

    private fun deliverNext() {
        // Cleared before reading so that a scheduleDeliver made while handleData runs queues a new
        // delivery. Each delivery hands out at most one entry and does nothing if every entry is
        // already being read.
        deliverPending.set(false)
        val snapshot = journal.openNextSnapshot() ?: return
        // handleData runs on the worker thread. Until abort or remove is called, the entry stays
        // marked as being read and later deliveries skip it.
        handleData(Editor(snapshot))
    }

    private fun trimInBackground() {
        // Cleared first so a write that finishes during this trim can queue another one.
        trimPending.set(false)
        try {
            journal.trim()
        } catch (e: IOException) {
            Logger.logInfo("Failed to trim the cache", e)
            ErrorReporter.instance.report(RuntimeException("Failed to trim the cache", e))
            return
        }
    }

    /**
     * Each call is posted to the executor, so snapshot changes run on the worker thread after
     * earlier tasks.
     */
    inner class Editor(private val reader: EventJournal.Snapshot2) {

        val key get() = reader.key

        /**
         * Leaves the entry in the journal and clears its reading mark, so a later delivery can
         * hand it out again.
         */
        fun abort() {
            executor.execute {
                try {
                    reader.close()
                } catch (e: IOException) {
                    Logger.logInfo("Failed to abort data", e)
                    ErrorReporter.instance.report(RuntimeException("Failed to abort data", e))
                    return@execute
                }
                scheduleTrim()
            }
        }

        /**
         * Deletes the entry, which writes a REMOVED line to the journal file.
         */
        fun remove() {
            executor.execute {
                try {
                    reader.remove()
                } catch (e: IOException) {
                    Logger.logInfo("Failed to remove data", e)
                    ErrorReporter.instance.report(RuntimeException("Failed to remove data", e))
                    return@execute
                }
                scheduleTrim()
            }
        }
    }
}
