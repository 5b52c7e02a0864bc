/*
 * Keeps a time-limited debug log spread over numbered text files in the app's files directory, and
 * uploads those files. setDeviceAndModulesInfo must run first, without isUpdate, to load the
 * preferences, folder path and current file. start then stores a finish time and the enabled flag
 * in shared preferences, so both outlive the process. Each logToFile call checks that time window,
 * may start a background upload, moves to a new file when needed and appends the line. stop
 * uploads every file and clears the persisted state.
 */
package com.bd.android.shared.logging

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import java.lang.System as SystemClock
import com.bd.android.shared.BDUtils
import com.bd.android.shared.cloudcom.KatastifFileUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object FileLogging {
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val FILE_PREFIX = "epaas-logs-"
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val FILE_SUFFIX = ".txt"
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val FOLDER_NAME = "EPaaSLogsFolder"
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val MAX_FILE_SIZE = 1024L * 1024L // this is in bytes

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val FILE_BASE_NAME = "$FILE_PREFIX{number}$FILE_SUFFIX"
    /**
     * Usable numbers run from 0 to 10, so the folder can hold 11 files.
     */
    private const val MAX_FILES_NUMBER = 10
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    const val NUMBER_REGEX = "{number}"
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS"
    private const val TAG = "FileLogging"
    private const val EPAAS_LOGS = "epaas-logs"
    private const val PREF_LOGS_KEY_LOGS_ENABLED = "com.lantavia.logs.epaas.enable.state"
    private const val PREF_LOGS_KEY_FINISH_TIMESTAMP = "com.lantavia.logs.epaas.finish.timestamp"
    const val MAX_LOGGING_TIME_HRS: Long = 3 // this is in hours
    private const val DEFAULT_EXT_TAG = "Ext";

    /**
     * startStopLock guards start and stop, and fileWriteLock guards logToFile; a stop reached from
     * logToFile holds fileWriteLock, then takes startStopLock.
     */
    private val startStopLock: Object = Object()
    private val fileWriteLock: Object = Object()
    private var loggingSharedPrefs: SharedPreferences? = null
    private var onNewFileCreatedCallback: (() -> Unit)? = null
    private var onLogsSentCallback: (() -> Unit)? = null
    @Volatile
    private var fileSendingInProgress: Boolean = false

    /**
     * These lateinit fields are filled by setDeviceAndModulesInfo; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var filesDirectory: String
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var extraInfoLogger: ExtraInfoLogger
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var modulesInfo: StringBuilder
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var deviceInfo: StringBuilder
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var logFile: File

    private fun formatCurrentTime(): String {
        return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(Date(SystemClock.currentTimeMillis()))
    }

    fun isEnabled(): Boolean {
        return isLoggingEnabled()
    }

    @JvmStatic
    fun getLogTrace(): String {
        val trace = StringBuilder()
        // Keeps only stack frames whose text matches the package pattern, drops this method's own
        // frame, and indents each line by eight spaces.
        Thread.currentThread().stackTrace
            .filter {
                it.toString().contains(Regex("^.*(com\\.bitdefender\\..*\\.sdk|com\\.bd\\.android).*$"))
                        && !it.toString().contains("getLogTrace")
            }.forEach { trace.appendLine("        $it") }

        return trace.toString()
    }

    private fun getFinishTime(): Long {
        // Returns 0 until the preferences are loaded, so timeElapsed reports true in that state.
        return loggingSharedPrefs?.getLong(PREF_LOGS_KEY_FINISH_TIMESTAMP, 0) ?: 0
    }

    private fun getNewestFile(): File {
        // Picks the file with the latest modification time; an empty or missing folder falls back
        // to file number 0, which may not exist yet.
        return getFilesInFolder()
            .maxByOrNull { it.lastModified() }
            ?: getFileByNumber(0)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isLoggingEnabled(): Boolean {
        // Stays false until setDeviceAndModulesInfo loads the preferences, so logToFile drops
        // messages before then.
        return loggingSharedPrefs?.getBoolean(PREF_LOGS_KEY_LOGS_ENABLED, false) ?: false
    }

    @JvmStatic
    fun logToFile(message: String) {
        synchronized(fileWriteLock) {
            if (!isLoggingEnabled()) return

            // Once the window has passed, the message is dropped and logging is stopped instead.
            if (timeElapsed()) {
                log("Time elapsed! Stopping logging!")
                stop()
            } else {
                // Fires only when all 11 numbers are in use and no upload is running; this upload
                // leaves out the file being written.
                if (getFilesInFolder().size == MAX_FILES_NUMBER + 1 && !fileSendingInProgress) {
                    log("Max number of files reached! Sending all files to cloud!")
                    sendAllFilesToCloud(isStop = false)
                }

                // Rotation happens before the write, so the message goes into the new file.
                createNewFileIfNecessary()
                writeToFile(message)
            }
        }
    }

    private fun log(message: String) {
        BDUtils.logDebugDebug(TAG, message)
    }

    private fun setFinishTime(value: Long) {
        loggingSharedPrefs?.edit()?.putLong(PREF_LOGS_KEY_FINISH_TIMESTAMP, value)?.apply()
    }

    fun setLoggingEnabled(value: Boolean) {
        loggingSharedPrefs?.edit()?.putBoolean(PREF_LOGS_KEY_LOGS_ENABLED, value)?.apply()
    }

    fun start(time: Long) {
        synchronized(startStopLock) {
            // For example, a request of 5 hours becomes 3, and 0 gives a finish time of now, so
            // the next logToFile stops at once.
            val finalTime = minOf(time, MAX_LOGGING_TIME_HRS)
            log("Will log for $finalTime hour(s)!")

            val finishAt = SystemClock.currentTimeMillis() + TimeUnit.HOURS.toMillis(finalTime)
            setFinishTime(finishAt)
            setLoggingEnabled(true)
        }
    }

    fun logToFileExt(tag: String = DEFAULT_EXT_TAG, log: String) {
        // For example, tag "Ext" gives "[Ext] -> text", while tag "net" gives "[Ext:net] -> text".
        logToFile("${if (tag != DEFAULT_EXT_TAG) "[Ext:$tag]" else "[$tag]"} -> $log")
    }

    fun stop() {
        synchronized(startStopLock) {
            // The upload runs in a coroutine and reads the folder on its own schedule, so the
            // reset below does not wait for it; isStop makes it include the current file.
            sendAllFilesToCloud(isStop = true)

            // now do the rest of the stopping routine
            setFinishTime(0)
            setLoggingEnabled(false)
            // Moves to an unused number so the next session starts a new file; if all numbers are
            // taken, this deletes the oldest file.
            logFile = getFileByNumber(getFirstNumberAvailable())
            log("Logging stopped!")
        }
    }

    fun setDeviceAndModulesInfo(
        context: Context,
        deviceAndModulesInfo: ExtraInfoLogger,
        isUpdate: Boolean = false,
    ) {
        deviceInfo = deviceAndModulesInfo.deviceInfo
        modulesInfo = deviceAndModulesInfo.modulesInfo
        extraInfoLogger = deviceAndModulesInfo

        log("Device and Modules info set!")

        // An update only swaps the info objects; the preferences, directory and current file stay
        // as they were.
        if (!isUpdate) {
            loggingSharedPrefs = context.getSharedPreferences(EPAAS_LOGS, Context.MODE_PRIVATE)
            filesDirectory = context.filesDir.path
            // Resumes the most recently modified file, so after a restart lines go on being added
            // to it.
            logFile = getNewestFile()
            log("Log file initialized with file number: ${logFile.getFileNumber()}!")
            createFolderIfNecessary()
        }
    }

    fun setOnNewLogFileCreatedCallback(callback: () -> Unit) {
        onNewFileCreatedCallback = callback
    }

    fun setOnLogsSentCallback(callback: () -> Unit) {
        onLogsSentCallback = callback
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun timeElapsed(): Boolean {
        // The check uses >=, so a finish time of 0 or one equal to now counts as elapsed.
        return SystemClock.currentTimeMillis() >= getFinishTime()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createFolderIfNecessary() {
        val folder = File(getFolderPath())

        if (folder.exists()) {
            log("Folder already exists!")
        } else {
            if (folder.mkdirs()) {
                log("Folder created successfully!")
            } else {
                log("Error occurred while creating folder!")
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFilesInFolder(): List<File> {
        // A null from listFiles, when the folder is missing or cannot be read, becomes an empty
        // list; every entry is returned, whatever its name.
        return File(getFolderPath()).listFiles()?.toList() ?: listOf()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFileByNumber(number: Int): File {
        return File(getFolderPath(), FILE_BASE_NAME.replace(NUMBER_REGEX, number.toString()))
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun File.getFileNumber(): Int {
        // Removes the prefix and suffix and parses the rest, so "epaas-logs-7.txt" gives 7; a name
        // with anything else left over throws NumberFormatException.
        return name.replace(FILE_PREFIX, "").replace(FILE_SUFFIX, "").toInt()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun createNewFileIfNecessary() {
        // A full file is swapped for the next free number, which may mean deleting the oldest
        // file.
        if (logFile.length() >= MAX_FILE_SIZE) {
            logFile = getFileByNumber(getFirstNumberAvailable())
        }

        // A new file gets a header of device and modules info with no timestamp; the callback runs
        // before the header is written.
        if (!logFile.exists()) {
            log("Creating new file with number: ${logFile.getFileNumber()}!")
            onNewFileCreatedCallback?.invoke()

            writeToFile("$deviceInfo\n$modulesInfo", true)
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFirstNumberAvailable(): Int {
        // Returns the lowest number from 0 to 10 that no file uses, so files 0, 1 and 3 give 2.
        val allNumbersInFolder = getFilesInFolder().map { it.getFileNumber() }

        for (i in 0..MAX_FILES_NUMBER) {
            if (!allNumbersInFolder.contains(i)) {
                log("First available number is: $i!")
                return i
            }
        }

        // if we reach here that's because we have over MAX_FILES_NUMBER files, so we delete
        // the oldest one and return its index
        val oldestFile = getOldestFile()
        log("There are already $MAX_FILES_NUMBER files! Deleting file number ${oldestFile.getFileNumber()}!")
        deleteFile(oldestFile)
        // The number comes from the name alone, so it is still valid after the delete and the
        // caller reuses that file name.
        return oldestFile.getFileNumber()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getFolderPath(): String {
        return "$filesDirectory${File.separator}$FOLDER_NAME"
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getOldestFile(): File {
        // Picks the file with the earliest modification time; an empty folder falls back to file
        // 0.
        return getFilesInFolder()
            .minByOrNull { it.lastModified() }
            ?: getFileByNumber(0)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun deleteFile(file: File): Boolean {
        return file.delete()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun sendAllFilesToCloud(isStop: Boolean) {
        // The flag is set before launch so that logToFile calls made in the meantime do not start
        // a second upload.
        fileSendingInProgress = true
        // Each call makes a new scope that is not tied to any lifecycle, and stop does not cancel
        // it.
        CoroutineScope(Dispatchers.IO).launch {

            val jsonInfo = JSONObject()
            // Missing fields are sent as the string "null", not JSON null.
            jsonInfo.put("partner", extraInfoLogger.partner ?: "null")
            jsonInfo.put("appid", extraInfoLogger.appId ?: "null")
            jsonInfo.put("platform", extraInfoLogger.platform ?: "null")
            jsonInfo.put("sdkversion", extraInfoLogger.epaasSDKVersion ?: "null")
            jsonInfo.put("connectdeviceid", extraInfoLogger.connectDeviceId ?: "null")

            val filesToSend = mutableListOf<File>()

            getFilesInFolder().forEach {
                // File equality compares paths, so only the current log file is skipped.
                if (!isStop && it == logFile) {
                    // ignore the file you're currently writing to for now
                    return@forEach
                }

                filesToSend.add(it)
            }

            KatastifFileUploader.uploadAll(
                EPAAS_LOGS,
                jsonInfo,
                filesToSend
            )

            // The callback runs and the flag clears only after uploadAll returns.
            onLogsSentCallback?.invoke()
            fileSendingInProgress = false
        }
    }

    @JvmStatic
    fun removeConnectSource(jsonString: String): String {
        // This removes a "connect_source" object and one adjoining comma. For example,
        // {"a":1,"connect_source":{"x":2},"b":3} becomes {"a":1,"b":3}.
        val regex = """"connect_source"\s*:\s*\{[^}]*\}\s*,|,?\s*"connect_source"\s*:\s*\{[^}]*\}""".toRegex()
        return regex.replace(jsonString, "")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun writeToFile(message: String, isHeader: Boolean = false) {
        var fos: FileOutputStream? = null

        try {
            // Opens in append mode and creates the file if it is absent.
            fos = FileOutputStream(logFile, /* append = */ true)

            val finalMessage = if (!isHeader) {
                "${formatCurrentTime()} $message\n"
            } else {
                "$message\n"
            }

            // Kotlin's toByteArray encodes in UTF-8.
            fos.write(finalMessage.toByteArray())
        } catch (e: IOException) {
            log("Error occurred while writing to file! Error: ${e.message}")
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream even when the write throws.
            fos?.close()
        }
    }

    interface FileLoggingTracker {
        fun onLogsSent()
    }
}
