// Stand-in for the vendor AV SDK's download watcher (com.lantavia.scanner), which Maven Central doesn't serve: new APK files in Downloads go to BDScanOnDownloadWorker.
package com.lantavia.scanner

import android.content.Context
import android.os.Environment
import android.os.FileObserver
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.bd.android.shared.getSafeWMInstance
import java.io.File

class ApkFilesListener private constructor(context: Context, private val directory: File) :
    FileObserver(directory.path, CLOSE_WRITE or MOVED_TO) {

    private val appContext = context.applicationContext

    override fun onEvent(event: Int, path: String?) {
        if (path == null || !path.endsWith(".apk", ignoreCase = true)) return
        if (!Scanner.isInitialized() || !Scanner.getInstance().onDownloadScanStatus) return
        val filePath = File(directory, path).path
        // A file already being scanned only records the new event; the worker rescans it.
        if (handleCacheOperation(appContext, filePath, CacheOperation.ADD_ELEMENT, CacheElementState.NEW_EVENT)
            != CacheElementState.NEW_EVENT) return
        val request = OneTimeWorkRequest.Builder(BDScanOnDownloadWorker::class.java)
            .setInputData(Data.Builder().putString("filePath", filePath).build())
            .build()
        getSafeWMInstance(appContext).enqueue(request)
    }

    companion object {
        private var listener: ApkFilesListener? = null

        @Synchronized
        fun registerApkFilesListener(context: Context) {
            if (listener != null) return
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            listener = ApkFilesListener(context, downloads).also { it.startWatching() }
        }

        @Synchronized
        fun unregisterApkFilesListener() {
            listener?.stopWatching()
            listener = null
        }
    }
}
