/*
 * Keeps a time-ordered list of timestamped string entries in memory and records every change as a
 * line appended to a journal file, so the list can be rebuilt on the next start. After a two-line
 * header, each line reads "timestamp data ADDED" or "timestamp data REMOVED". init replays these
 * lines, and rebuildJournal compacts the file down to the live entries through a temp-file and
 * backup swap. trim drops expired entries and then oversized ones from the oldest end.
 * openNextSnapshot marks an entry as being read until its Snapshot2 is closed or removed. No
 * method locks, so callers must serialize access.
 */
package com.kakao.ad.adid

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.LinkedList

/**
 * A cache that uses a bounded amount of space on a filesystem. Each cache
 * entry has a timestamp and a data value.
 *
 * This cache stores its data in a directory on the filesystem. This directory
 * must be exclusive to the cache; the cache may delete or overwrite files from
 * its directory.
 *
 * This cache limits the number of bytes that it will store on the filesystem.
 * When the number of stored bytes exceeds the limit/expiration time, the cache will remove the oldest(least recently added) entries until
 * the limit is satisfied. The maximum bytes/expiration time is configured using constructor parameter. 4MB & 1day by default.
 */
internal class EventJournal(
    directoryPath: String,
    private val maxCachingSize: Long = DEFAULT_MAX_CACHING_SIZE,
    private val maxCachingTime: Long = DEFAULT_MAX_CACHING_TIME,
) {

    private var directory: File = File(directoryPath)
    private val journalFile: File = File(directory, JOURNAL_FILE)
    private val journalTmpFile: File = File(directory, JOURNAL_FILE_TMP)
    private val journalBackupFile: File = File(directory, JOURNAL_FILE_BACKUP)

    /**
     * Sorted by ascending timestamp through EntryList.add, so index 0 is the oldest entry.
     */
    private val entries: EntryList = EntryList()
    /**
     * checkNotClosed treats null as closed. It is reassigned, never nulled, after init.
     */
    private var writer: BufferedWriter? = null
    /**
     * Counts journal lines that no longer describe a live entry. shouldRebuild uses it to decide
     * when to compact.
     */
    private var removedCount: Int = 0
    /**
     * Sum of Entry.size, which counts characters, not encoded bytes.
     */
    private var totalSize: Long = 0

    init {
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Failed to create the cache directory [path = $directory]")
        }
        // A leftover backup means a rebuild stopped midway. If the journal also exists, the new
        // file was already in place and the backup is stale. Otherwise the backup is the only
        // complete copy and is restored.
        if (journalBackupFile.exists()) {
            if (journalFile.exists()) {
                journalBackupFile.delete()
            } else {
                journalBackupFile.renameTo(journalFile)
            }
        }
        // Prefer to pick up where we left off.
        if (journalFile.exists()) {
            try {
                readJournal()
                writer = openWriter(journalFile, true)
            } catch (e: IOException) {
                System.err.println("$journalFile is corrupt, removing :: $e")
                totalSize = entries.sumOf { it.size }
                journalFile.delete()
                rebuildJournal()
            }
        } else {
            // Create a new empty cache.
            rebuildJournal()
        }
    }

    /**
     * Writes the header and one ADDED line per live entry to the temp file. It then moves the
     * journal to the backup, the temp file to the journal, and deletes the backup. This keeps a
     * complete file on disk at each step, which is what init's recovery relies on.
     */
    private fun rebuildJournal() {
        writer?.close()
        BufferedWriter(
            OutputStreamWriter(
                FileOutputStream(journalTmpFile), Charsets.UTF_8
            ), BUFFERED_BUFFER_SIZE
        ).use { writer ->
            writeLine(writer, EVENT_JOURNAL_MAGIC)
            // The empty second header line is required, because readJournal rejects a non-blank
            // one.
            writer.newLine()
            for (entry in entries) {
                writeLine(writer, "${entry.timestamp} ${entry.data} ADDED")
            }
        }
        if (journalFile.exists()) {
            deleteFile(journalBackupFile)
            journalFile.renameTo(journalBackupFile)
        }
        journalTmpFile.renameTo(journalFile)
        deleteFile(journalBackupFile)
        writer = openWriter(journalFile, true)
        removedCount = 0
    }

    /**
     * Rebuilds only when dead lines reach 1,000 and also at least match the live count. For
     * example, 1,200 dead lines with 900 entries trigger a rebuild, but 1,200 with 1,500 entries
     * do not.
     */
    private fun shouldRebuild(): Boolean =
        removedCount >= REBUILD_THRESHOLD_COUNT && removedCount >= entries.size

    private fun checkNotClosed() {
        require(writer != null) { "Cache is already closed" }
    }

    /**
     * Removes expired entries from the head until it finds one that has not expired. Future-dated
     * entries sort to the tail, so they go only when the size loop reaches them. Next, the oldest
     * entries are dropped while the total exceeds the limit. For example, a total of 4,194,400
     * with a 150-character oldest entry ends at 4,194,250.
     */
    fun trim() {
        checkNotClosed()
        while (entries.isNotEmpty() && isExpired(entries[0].timestamp)) {
            removeEntry(0)
        }
        while (entries.isNotEmpty() && totalSize > maxCachingSize) {
            removeEntry(0)
        }
        if (shouldRebuild()) {
            rebuildJournal()
        }
    }

    /**
     * Checks the same conditions as trim, but only against the head entry, and changes nothing.
     */
    fun needsTrim(): Boolean {
        if (entries.isNotEmpty() && (isExpired(entries[0].timestamp) || totalSize > maxCachingSize)) {
            return true
        }
        return shouldRebuild()
    }

    // ==========================================================================================
    // region Recover
    // ==========================================================================================
    private fun readJournal() {
        BufferedReader(InputStreamReader(FileInputStream(journalFile), Charsets.UTF_8), BUFFERED_BUFFER_SIZE).use { reader ->
            // Read header
            val magic = reader.readLine()
            val version = reader.readLine()
            // The first line must equal the magic string and the second must be blank. Otherwise
            // the file is treated as corrupt.
            if (EVENT_JOURNAL_MAGIC != magic || version.isNotBlank()) {
                throw IOException("unexpected journal header: [\"$magic\", \"$version\"]")
            }
            // Read line-by-line
            var lineCount = 0
            // Any malformed line throws IOException, which init handles by rebuilding.
            for (line in reader.lineSequence()) {
                readEntry(line)
                lineCount++
            }
            for (entry in entries) {
                totalSize += entry.size
            }
            // For example, 10 ADDED and 3 REMOVED lines that leave 7 entries give 13 − 7 = 6 dead
            // lines.
            removedCount = lineCount - entries.size
        }
        // A temp file left by an interrupted rebuild is discarded.
        if (journalTmpFile.exists()) {
            journalTmpFile.delete()
        }
    }

    /**
     * The first space ends the timestamp and the last space starts the status, so data may contain
     * spaces. For example, "1000 a b ADDED" yields timestamp 1000, data "a b" and ADDED.
     */
    private fun readEntry(line: String) {
        var firstSpace = line.indexOf(' ')
        if (firstSpace == -1) {
            throw IOException("unexpected journal line: $line")
        }
        val timestamp: Long = try {
            line.substring(0, firstSpace).toLong()
        } catch (e: NumberFormatException) {
            throw IOException("unexpected journal line: $line")
        }
        val keyBegin = firstSpace + 1
        val secondSpace = line.lastIndexOf(' ')
        // Rejects lines with no data between the two spaces, such as "1000 ADDED", where the first
        // and last space are the same.
        if (secondSpace == -1 || keyBegin >= secondSpace) {
            throw IOException("unexpected journal line: $line")
        }
        val key = line.substring(keyBegin, secondSpace)
        // ADDED or REMOVED
        val statusBegin = secondSpace + 1
        val statusLength = line.length - statusBegin
        if (statusLength == "ADDED".length && line.endsWith("ADDED")) {
            entries.add(Entry(timestamp, key))
            return
        }
        if (statusLength == "REMOVED".length && line.endsWith("REMOVED")) {
            // Matches by timestamp and data through Entry.equals and removes the first equal
            // entry.
            entries.remove(Entry(timestamp, key))
            return
        }
        throw IOException("unexpected journal line: $line")
    }

    // endregion

    fun append(timestamp: Long, data: String) {
        checkNotClosed()
        val entry = Entry(timestamp, data)
        entries.add(entry)
        totalSize += entry.size
        // Flushed after each line, so the file holds the change before the call returns.
        writeLine(writer!!, "${entry.timestamp} ${entry.data} ADDED").flush()
    }

    private fun removeEntry(index: Int) {
        checkNotClosed()
        val entry = entries.removeAt(index)
        totalSize -= entry.size
        removedCount++
        writeLine(writer!!, "${entry.timestamp} ${entry.data} REMOVED").flush()
    }

    /**
     * Returns the oldest entry not already being read and marks it. Returns null when there is
     * none.
     */
    fun openNextSnapshot(): Snapshot2? {
        checkNotClosed()
        for (entry in entries) {
            if (!entry.reading) {
                entry.reading = true
                return SnapshotReader(entry)
            }
        }
        return null
    }

    // Timestamps in the future also count as expired.
    private fun isExpired(timestamp: Long) =
        (0..maxCachingTime).contains(System.currentTimeMillis() - timestamp).not()

    /**
     * Append mode keeps the existing lines and adds new ones after them.
     */
    private fun openWriter(file: File, append: Boolean) = BufferedWriter(
        OutputStreamWriter(
            FileOutputStream(file, append), Charsets.UTF_8
        ), BUFFERED_BUFFER_SIZE
    )

    private fun writeLine(bufferedWriter: BufferedWriter, data: String) = bufferedWriter.apply { write(data); newLine() }

    private fun deleteFile(file: File) {
        if (file.exists() && !file.delete()) {
            throw IOException("Failed to delete the file($file)")
        }
    }

    /**
     * Equality and hash use timestamp and data only. The reading flag is ignored.
     */
    class Entry(val timestamp: Long, val data: String) {
        val size: Long = data.length.toLong()
        var reading: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false

            if (timestamp != other.timestamp) return false
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Entry(timestamp=$timestamp, data=$data)"
        }
    }

    class EntryList : LinkedList<Entry>() {

        /**
         * Always returns true. An entry whose timestamp equals existing ones goes before them. For
         * example, adding 7 to [5, 7, 7] walks back to 5 and inserts at index 1.
         */
        override fun add(element: Entry): Boolean {
            // 어차피 언제 add 되는지는  알 수 없으므로 이미 정렬되어 있다고 가정하고
            // 새롭게 들어온 데이터는 timestamp 비교하면서 알맞은 자리로 넣어 준다
            var index = lastIndex
            while (index >= 0 && get(index).timestamp >= element.timestamp)
                index--
            add(index + 1, element)
            return true
        }
    }

    interface Snapshot2 {
        fun close()
        fun remove()
        val key: String
    }

    /**
     * key exposes the entry's stored data.
     */
    private inner class SnapshotReader(private val entry: Entry) : Snapshot2 {
        private val timestamp: Long = entry.timestamp
        override val key = entry.data

        override fun close() {
            checkNotClosed()
            ensureReading()
            entry.reading = false
        }

        /**
         * Looks up by identity, so an equal but different entry is never removed. The index is −1
         * if trim already removed this entry, and then nothing is written.
         */
        override fun remove() {
            checkNotClosed()
            ensureReading()
            val index = entries.indexOfFirst { it === entry }
            if (index >= 0) {
                removeEntry(index)
            }
            entry.reading = false
        }

        /**
         * A second close or remove on the same snapshot throws IllegalStateException.
         */
        private fun ensureReading() {
            check(entry.reading) { "Reader is already closed" }
        }
    }

    companion object {
        /**
         * Changing this makes existing journals fail the header check and be replaced by an empty
         * one.
         */
        private const val EVENT_JOURNAL_MAGIC = "com.kakao.ad.signature.v1"

        private const val JOURNAL_FILE = "event_journal"
        private const val JOURNAL_FILE_TMP = "event_journal.tmp"
        private const val JOURNAL_FILE_BACKUP = "event_journal.bkp"
        private const val REBUILD_THRESHOLD_COUNT = 1_000
        /**
         * 4 × 4096 × 256 = 4,194,304 characters.
         */
        private const val DEFAULT_MAX_CACHING_SIZE = 4 * 4096 * 256L
        /**
         * 86,400,000 ms, which is one day.
         */
        private const val DEFAULT_MAX_CACHING_TIME = 1 * 24 * 60 * 60 * 1000L
        private const val BUFFERED_BUFFER_SIZE = 8 * 1024
    }

}
