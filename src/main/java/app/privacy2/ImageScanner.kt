/*
 * Finds gallery images that contain personal information: it queries MediaStore, skips rows in
 * hidden storage, runs ML Kit Korean text recognition on each image and counts pattern and keyword
 * matches in the text. scanImages() claims the scanning flag and starts one coroutine on an IO
 * scope. That coroutine may prune the OCR cache, opens a cursor and hands it to one producer and
 * several workers that share a bounded channel. Each worker reuses cached OCR text when the
 * image's dateModified matches, and otherwise runs OCR. Workers append to the shared scanResults,
 * detectedEntries and pendingCacheWrites queues, and the queued cache writes are flushed in
 * batches under writeMutex. When the scan ends without being cancelled, the collected results go
 * to scanCompleteListener on the main thread.
 */
package app.privacy2

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.detection.DetectedImage
import app.detection.DetectionType
import app.log.Logger2
import app.ocr.PiiDetector
import app.privacy.PrivacyPrefs
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.TextRecognizer
import renvolio.OcrCacheDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import privacy.image.VallaVikCache
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext

/**
 * When cacheStore is null, no cache lookup, cache write or cache pruning takes place, and every
 * image is OCR'd on every scan.
 */
class ImageScanner(
    internal val context: Context,
    internal val cacheStore: OcrCacheDao? = null
) {
    companion object {
        /**
         * Uses half the available processors and never fewer than one: 8 cores give 4 workers, and
         * 1 core gives 0, which is raised to 1.
         */
        internal fun calculateWorkerCount(): Int =
            maxOf(Runtime.getRuntime().availableProcessors() / 2, 1)
    }

    /**
     * Volatile so that the lock-free first read in getOrCreateRecognizer sees a recognizer that
     * another thread published inside recognizerLock.
     */
    @Volatile
    internal var textRecognizer: TextRecognizer? = null
    internal val recognizerLock = Any()
    /**
     * Counts recognizer.process calls that are in flight. processImageOcr resets the shared
     * recognizer only when this is zero, so one failing worker cannot close a client that another
     * worker is still using.
     */
    private val activeRecognitions = AtomicInteger(0)
    internal var progressListener: ((Int, String) -> Unit)? = null
    internal var scanCompleteListener: ((List<DetectedImage>) -> Unit)? = null
    /** 직전 `scanImages()`에서 스캔 대상이 된 이미지 장수. */
    @Volatile
    var lastSessionScannedImageCount: Int = 0
        private set
    @Volatile
    internal var scanStartTime: Long = 0L
    internal var scanJob: Job? = null
    /**
     * Keeps scans from overlapping. It is set by scanImages and cleared only in the launched job's
     * final block.
     */
    internal val scanning = AtomicBoolean(false)
    /** `scanImages()`마다 증가. 취소 후 이전 코루틴이 플래그를 늦게 풀며 다음 스캔을 막는 것을 방지 */
    internal val scanGeneration = AtomicLong(0)
    internal val workerCount = calculateWorkerCount()
    internal val progressCount = AtomicInteger(0)
    internal val totalImageCount = AtomicInteger(0)
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * These two fields throttle updateProgress, and scanImages resets them so that the first
     * update of a new scan always fires.
     */
    internal var lastProgressPercent = -1
    internal var lastProgressTime = 0L
    internal val pendingCacheWrites = ConcurrentLinkedQueue<VallaVikCache>()
    /**
     * Approximate number of queued writes, used only to trigger a flush at 100. A flush resets it
     * to 0.
     */
    internal val pendingWriteCount = AtomicInteger(0)
    internal val writeMutex = Mutex()

    /**
     * Holds only images with at least one detection count, and is handed to scanCompleteListener
     * as a snapshot list.
     */
    internal val scanResults = ConcurrentLinkedQueue<DetectedImage>()
    /**
     * Captured once per scan from PrivacyPrefs and read by every worker while it computes counts.
     */
    internal var detectionTypes: Set<DetectionType> = emptySet()

    data class QaDetectedOcrEntry(
        val uri: Uri,
        val ocrText: String,
        /** QA용 패턴별 매칭 건수 요약 (키워드 포함) */
        val detectionSummary: String
    )

    /**
     * Records the same images as scanResults, with a sorted text summary, for logScanEnd.
     */
    internal val detectedEntries = ConcurrentLinkedQueue<QaDetectedOcrEntry>()

    /**
     * Pattern counts go in first and the keyword entry goes last, because a linked map keeps
     * insertion order. The keyword adds a single entry with value 1 no matter how often it
     * appears: a keyword found three times still yields 1.
     */
    internal fun calculateDetectionCountsFromText(text: String): Map<String, Int> {
        val patternCounts = PiiDetector.countAllPatternMatches(text, detectionTypes)
        return linkedMapOf<String, Int>().apply {
            putAll(patternCounts)
            val keyword = PrivacyPrefs.keyword
            if (keyword.isNotBlank() && text.contains(keyword, ignoreCase = true)) {
                put("키워드", 1)
            }
        }
    }

    /**
     * Uses double-checked locking. The unlocked read serves the common case, and the second read
     * inside the lock stops two racing threads from each building a client.
     */
    internal fun getOrCreateRecognizer(): TextRecognizer {
        textRecognizer?.let { return it }
        synchronized(recognizerLock) {
            textRecognizer?.let { return it }
            val options = KoreanTextRecognizerOptions.Builder().build()
            val recognizer = TextRecognition.getClient(options)
            textRecognizer = recognizer
            return recognizer
        }
    }

    /**
     * Closes the client and clears the field so that the next getOrCreateRecognizer call builds a
     * new one. JVM monitors are reentrant, so this can be called while recognizerLock is already
     * held.
     */
    internal fun resetRecognizer() {
        synchronized(recognizerLock) {
            textRecognizer?.close()
            textRecognizer = null
        }
    }

    /** 숨김 저장소에 있는 MediaStore 행이면 OCR 대상에서 제외 */
    internal fun isHiddenStorageRow(cursor: Cursor, pathCol: Int, relativePathCol: Int): Boolean {
        // A column index of -1 means the column is not in the projection, and null is passed for
        // that path.
        val absolutePath = if (pathCol >= 0) cursor.getString(pathCol) else null
        val relativePath = if (relativePathCol >= 0) cursor.getString(relativePathCol) else null
        return VallaVikManager.INSTANCE.isHiddenStorageMediaStoreRow(absolutePath, relativePath)
    }

    /**
     * Null OCR text is stored as an empty string. The summary is sorted by key so its order is
     * stable: {b=2, a=1} becomes "a=1, b=2", and an empty map becomes "no items".
     */
    internal fun addDetectedEntry(uri: Uri, ocrText: String?, detectionResultCounts: Map<String, Int>) {
        val text = ocrText.orEmpty()
        val summary = if (detectionResultCounts.isEmpty()) {
            "no items"
        } else {
            detectionResultCounts.entries
                .sortedBy { it.key }
                .joinToString(", ") { "${it.key}=${it.value}" }
        }
        detectedEntries.add(QaDetectedOcrEntry(uri, text, summary))
    }

    data class ImageInfo(
        val imageId: Long,
        val imageUri: Uri,
        val dateModified: Long,
        val width: Int,
        val height: Int
    )

    /**
     * Creates the shared recognizer ahead of time so the first scanned image does not pay the
     * client setup cost.
     */
    fun getTextRecognizerForWarmup(): TextRecognizer = getOrCreateRecognizer()

    /**
     * Pending cache writes are discarded here, not flushed. The scanning flag is left for the
     * cancelled job's final block to clear.
     */
    fun release() {
        scanJob?.cancel()
        pendingCacheWrites.clear()
        scanResults.clear()
        detectedEntries.clear()
        pendingWriteCount.set(0)
        synchronized(recognizerLock) {
            textRecognizer?.close()
            textRecognizer = null
        }
    }

    /**
     * Once the job is cancelled, isActive is false in its final block, so the completion listener
     * is not called and the remaining cache writes are not flushed.
     */
    fun cancelScan() {
        if (!scanning.get()) return
        scanJob?.cancel()
    }

    suspend fun clearCache() {
        cacheStore?.deleteAll()
    }

    fun setOnProgressUpdateListener(listener: (Int, String) -> Unit) {
        progressListener = listener
    }

    fun setOnScanCompleteListener(listener: (List<DetectedImage>) -> Unit) {
        scanCompleteListener = listener
    }

    /**
     * A call made while a scan is running returns at once, and the call is not queued.
     */
    fun scanImages() {
        if (!scanning.compareAndSet(false, true)) {
            return
        }
        // The job captures this value and clears the scanning state only if no newer scan has
        // advanced the counter since.
        val genAtStart = scanGeneration.incrementAndGet()
        scanResults.clear()
        detectedEntries.clear()
        scanStartTime = System.currentTimeMillis()
        progressCount.set(0)
        totalImageCount.set(0)
        lastSessionScannedImageCount = 0
        lastProgressTime = 0L
        lastProgressPercent = -1
        pendingCacheWrites.clear()
        pendingWriteCount.set(0)
        val enabledDetectionTypes = PrivacyPrefs.enabledDetectionTypes
        // Empty preferences give an empty set. If preferences exist but every stored name fails
        // fromNameOrNull, the default set is used instead.
        detectionTypes =
            if (enabledDetectionTypes.isEmpty()) {
                emptySet()
            } else {
                enabledDetectionTypes
                    .mapNotNull { DetectionType.fromNameOrNull(it) }
                    .toSet()
                    .ifEmpty { DetectionType.defaultSet() }
            }

        scanJob = scope.launch {
            try {
                // Cache pruning runs at most once every 15 days (1,296,000,000 ms) after the
                // previous pruning time.
                if (PrivacyPrefs.lastDeletedTime + TimeUnit.DAYS.toMillis(15L) < System.currentTimeMillis()) {
                    deleteOurDbIfNotExist()
                    PrivacyPrefs.lastDeletedTime = System.currentTimeMillis()
                }
                val cursor = queryImages()

                if (cursor != null) {
                    cursor.use { c ->
                        val pathCol = c.getColumnIndex(MediaStore.Images.Media.DATA)
                        val relativePathCol =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                c.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                            } else {
                                -1
                            }
                        // The counting pass skips hidden rows, so total matches the number of
                        // images that reach the workers and progress can reach 100%.
                        val total = countScannableRowsAndMoveToFirst(c, pathCol, relativePathCol)
                        totalImageCount.set(total)
                        logScanStart(total)
                        // Returning from the use block still runs the final block, which reports
                        // an empty result list.
                        if (total == 0) {
                            return@use
                        }
                        runScanWithChannelWorkers(c, pathCol, relativePathCol, total)
                    }
                } else {
                    totalImageCount.set(0)
                    logScanStart(0)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.exception(e)
            } finally {
                try {
                    if (isActive) {
                        lastSessionScannedImageCount = totalImageCount.get()
                        PrivacyPrefs.lastScanTime = System.currentTimeMillis()
                        logScanEnd()
                        // Flushes the remainder that never reached the batch threshold of 100.
                        flushPendingCachesIfNeeded()
                        withContext(Dispatchers.Main) {
                            scanCompleteListener?.invoke(scanResults.toList())
                        }
                    }
                } finally {
                    // Only the scan that still owns the current generation clears scanJob and the
                    // scanning flag.
                    if (scanGeneration.get() == genAtStart) {
                        scanJob = null
                        scanning.set(false)
                    }
                }
            }
        }
    }

    /**
     * Returns 0 if no scan has finished yet, if the query returns null, or if the query throws.
     * DATE_ADDED is in seconds, so lastScanTime in milliseconds is divided by 1000: 5,000 ms
     * becomes "5". The comparison is strict, so images added in that same second are not counted.
     */
    fun countImagesAddedAfterLastScan(): Int {
        val lastScanTime = PrivacyPrefs.lastScanTime
        if (lastScanTime > 0L) {
            try {
                val projectionList = mutableListOf(MediaStore.Images.Media.DATA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    projectionList.add(MediaStore.Images.Media.RELATIVE_PATH)
                }
                val projection = projectionList.toTypedArray()
                val cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "${MediaStore.Images.Media.MIME_TYPE} LIKE ? AND ${MediaStore.Images.Media.DATE_ADDED} > ?",
                    arrayOf("image/%", (lastScanTime / 1000L).toString()),
                    null
                ) ?: return 0
                return cursor.use { c ->
                    val pathCol = c.getColumnIndex(MediaStore.Images.Media.DATA)
                    val relativePathCol =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            c.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                        } else {
                            -1
                        }
                    var count = 0
                    while (c.moveToNext()) {
                        if (!isHiddenStorageRow(c, pathCol, relativePathCol)) count++
                    }
                    count
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
        return 0
    }

    /** 갤러리에 더 이상 없는 이미지의 OCR 캐시를 삭제 */
    internal suspend fun deleteOurDbIfNotExist() {
        // Returns early when there is no store, when selectAllIds gives null, or when it gives an
        // empty list. The ID query has no selection, so it collects every image row, and a cached
        // ID is deleted only if that ID is missing from this set.
        withContext(Dispatchers.IO) {
            val store = cacheStore ?: return@withContext
            val cachedIds = store.selectAllIds() ?: return@withContext
            if (cachedIds.isEmpty()) return@withContext
            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                null
            ) ?: return@withContext
            val existingIds = HashSet<Long>()
            cursor.use { c ->
                val idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (c.moveToNext()) {
                    existingIds.add(c.getLong(idCol))
                }
            }
            val missingIds = cachedIds.filterNot { it in existingIds }
            if (missingIds.isNotEmpty()) {
                store.deleteByIds(missingIds)
            }
        }
    }

    /**
     * Makes two passes: the first counts rows that are not hidden, and the second moveToFirst
     * rewinds the cursor so the producer starts at row 0. An empty cursor yields 0.
     */
    internal fun countScannableRowsAndMoveToFirst(cursor: Cursor, pathCol: Int, relativePathCol: Int): Int {
        if (!cursor.moveToFirst()) return 0
        var n = 0
        do {
            if (!isHiddenStorageRow(cursor, pathCol, relativePathCol)) n++
        } while (cursor.moveToNext())
        if (!cursor.moveToFirst()) return 0
        return n
    }

    internal fun queryImages(): Cursor? {
        val projectionList = mutableListOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            projectionList.add(MediaStore.Images.Media.RELATIVE_PATH)
        }
        val projection = projectionList.toTypedArray()

        // A value of -1 means no time limit. Any other value keeps images added within that many
        // days, as a cutoff in seconds: 30 days puts the cutoff 2,592,000 seconds before now.
        val scanDays = PrivacyPrefs.scanPeriodDays
        val selection: String
        val selectionArgs: Array<String>
        if (scanDays == -1) {
            selection = "${MediaStore.Images.Media.MIME_TYPE} LIKE ?"
            selectionArgs = arrayOf("image/%")
        } else {
            val timeLimit = ((System.currentTimeMillis() - TimeUnit.DAYS.toMillis(scanDays.toLong())) / 1000L)
                .toString()
            selection =
                "${MediaStore.Images.Media.MIME_TYPE} LIKE ? AND ${MediaStore.Images.Media.DATE_ADDED} >= ?"
            selectionArgs = arrayOf("image/%", timeLimit)
        }
        // Sorting newest first means the most recently added images reach the workers first.
        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        return context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )
    }

    internal suspend fun runScanWithChannelWorkers(
        cursor: Cursor,
        pathCol: Int,
        relativePathCol: Int,
        total: Int
    ) {
        // The buffer holds twice the worker count (4 workers give 8), so the producer suspends
        // instead of reading far ahead of OCR.
        val channel = Channel<ImageInfo>(workerCount * 2)
        // Waits for the producer and all workers to finish. A failure in any of them cancels the
        // others.
        coroutineScope {
            // 커서를 읽는 생산자 하나와 채널을 소비하는 작업자 여러 개
            launch {
                try {
                    produceScannableImages(cursor, pathCol, relativePathCol, channel)
                } finally {
                    // Closing the channel in a final block ends the workers' for-loops even when
                    // the producer fails or is cancelled, so coroutineScope can return.
                    channel.close()
                }
            }
            repeat(workerCount) {
                launch {
                    for (info in channel) {
                        processImageWithCache(
                            info.imageId,
                            info.imageUri,
                            info.dateModified,
                            info.width,
                            info.height,
                            total
                        )
                    }
                }
            }
        }
    }

    internal suspend fun produceScannableImages(
        cursor: Cursor,
        pathCol: Int,
        relativePathCol: Int,
        channel: Channel<ImageInfo>
    ) {
        // Rewinds the cursor itself instead of relying on its current position.
        if (!cursor.moveToFirst()) return
        while (coroutineContext.isActive) {
            if (!isHiddenStorageRow(cursor, pathCol, relativePathCol)) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val imageUri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)).toString()
                )
                val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED))
                val widthIdx = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                val heightIdx = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                // Width and height become 0 when their columns are absent from the cursor.
                val width = if (widthIdx >= 0) cursor.getInt(widthIdx) else 0
                val height = if (heightIdx >= 0) cursor.getInt(heightIdx) else 0
                channel.send(ImageInfo(id, imageUri, dateModified, width, height))
            }
            // Checks cancellation again after the send, which may have suspended, so a cancelled
            // scan stops reading the cursor.
            if (!coroutineContext.isActive || !cursor.moveToNext()) break
        }
    }

    internal suspend fun processImageWithCache(
        imageId: Long,
        imageUri: Uri,
        dateModified: Long,
        width: Int,
        height: Int,
        total: Int
    ) {
        if (!coroutineContext.isActive) return
        try {
            val cached = cacheStore?.getCacheById(imageId)

            // The cached entry counts as a hit only if its dateModified equals the row's. A stale
            // entry falls through to OCR and is queued for a fresh write.
            val cacheIsHit =
                cached != null &&
                    cached.dateModified == dateModified

            if (cacheIsHit) {
                val cachedText = cached!!.ocrText
                val cachedCounts =
                    if (cachedText.isNullOrBlank()) {
                        emptyMap()
                    } else {
                        // Cached text is re-evaluated against the current detection types and
                        // keyword, so a change in settings affects cached images without running
                        // OCR again.
                        calculateDetectionCountsFromText(cachedText)
                    }
                if (cachedCounts.isNotEmpty() && coroutineContext.isActive) {
                    scanResults.add(
                        DetectedImage(
                            imageUri,
                            cachedCounts,
                            if (dateModified > 0L) dateModified * 1000L else 0L,
                            cached.ocrText.orEmpty()
                        )
                    )
                    addDetectedEntry(imageUri, cached.ocrText, cachedCounts)
                }
                // A cache hit queues no write. Progress is still counted by the final block.
                return
            }

            val result = processImageOcr(imageUri, width, height)
            if (result.hasSensitiveInfo && coroutineContext.isActive) {
                scanResults.add(
                    DetectedImage(
                        imageUri,
                        result.detectionCounts,
                        if (dateModified > 0L) dateModified * 1000L else 0L,
                        result.ocrText
                    )
                )
                addDetectedEntry(imageUri, result.ocrText, result.detectionCounts)
            }
            // The identity check separates the failure sentinel from a successful OCR that found
            // only blank text. That second result has equal fields, so != would also skip caching
            // it. Failed images are not cached and are retried on the next scan.
            if (cacheStore != null && result !== ocrFailedResult && coroutineContext.isActive) {
                // Every image OCR'd without failure is queued for caching, including ones with no
                // findings or empty text, so later scans can skip them.
                pendingCacheWrites.add(
                    VallaVikCache(
                        imageId,
                        dateModified,
                        System.currentTimeMillis(),
                        result.ocrText
                    )
                )
                // Several workers can cross the threshold at the same time, and writeMutex
                // serialises their flushes.
                if (pendingWriteCount.incrementAndGet() >= 100) {
                    flushPendingCachesIfNeeded()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.exception(e)
        } finally {
            // Every image that is handled counts toward progress, including cache hits and
            // failures, as long as the scan has not been cancelled.
            if (coroutineContext.isActive) {
                updateProgress(total)
            }
        }
    }

    /**
     * The queue is drained under writeMutex into one insertAll batch. Items that other workers add
     * during the drain may join this batch, and the counter is reset to 0 after the drain.
     */
    internal suspend fun flushPendingCachesIfNeeded() {
        val store = cacheStore ?: return
        writeMutex.withLock {
            try {
                if (pendingCacheWrites.isEmpty()) return@withLock
                val batch = mutableListOf<VallaVikCache>()
                // Polls until the queue returns null, adding each item it takes to the batch.
                while (pendingCacheWrites.poll()?.also { batch.add(it) } != null) {
                }
                pendingWriteCount.set(0)
                if (batch.isNotEmpty()) {
                    store.insertAll(batch)
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
    }

    internal suspend fun updateProgress(total: Int) {
        val currentCount = progressCount.incrementAndGet()
        // Integer percentage: 37 of 120 gives 3700 / 120 = 30. A total of 0 gives 0, which avoids
        // dividing by zero.
        val progress = if (total > 0) (currentCount * 100) / total else 0
        val details = "($currentCount/$total)"

        val now = System.currentTimeMillis()
        // The listener fires when 200 ms have passed, when the percentage changes, or for the last
        // image, so the final 100% is always reported.
        if ((now - lastProgressTime >= 200L) ||
            (progress != lastProgressPercent) ||
            currentCount == total
        ) {
            lastProgressTime = now
            lastProgressPercent = progress
            withContext(Dispatchers.Main) {
                progressListener?.invoke(progress, details)
            }
        }
    }

    internal data class OcrProcessResult(
        val hasSensitiveInfo: Boolean,
        val ocrText: String,
        val detectionCounts: Map<String, Int>
    )

    /**
     * This single instance is the failure marker that processImageWithCache compares by identity.
     */
    private val ocrFailedResult = OcrProcessResult(false, "", emptyMap())

    internal suspend fun processImageOcr(uri: Uri, width: Int, height: Int): OcrProcessResult =
        withContext(Dispatchers.IO) {
            try {
                // If the stream cannot be opened or decoded, this returns the failure sentinel
                // without touching the recognizer.
                val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: return@withContext ocrFailedResult
                checkImageHasSensitiveInfoSync(bitmap)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.exception(e)
                // On any OCR failure the shared recognizer is closed and dropped, unless other
                // workers are still using it. The next getOrCreateRecognizer() call builds a fresh one.
                synchronized(recognizerLock) {
                    // Resets the recognizer only when no recognition is in flight. The lock is
                    // reentrant, so resetRecognizer can take it again.
                    if (activeRecognitions.get() == 0) resetRecognizer()
                }
                ocrFailedResult
            }
        }

    internal suspend fun checkImageHasSensitiveInfoSync(bitmap: Bitmap): OcrProcessResult =
        withContext(Dispatchers.IO) {
            val text = try {
                // The counter is raised and the client fetched under one lock, so a concurrent
                // reset cannot close this client between the fetch and its registration as active.
                val recognizer = synchronized(recognizerLock) {
                    activeRecognitions.incrementAndGet()
                    getOrCreateRecognizer()
                }
                val task = recognizer.process(InputImage.fromBitmap(bitmap, 0))
                // Tasks.await blocks this IO thread until ML Kit finishes recognition.
                Tasks.await(task).text
            } finally {
                // The counter is lowered in a final block, so a failed process call still brings
                // it back toward zero.
                activeRecognitions.decrementAndGet()
            }
            val textSuccess = text.isNotBlank()

            var detectionCounts = emptyMap<String, Int>()
            // Counts are computed only for non-blank text, and only when there are detection types
            // or a keyword to look for.
            if ((detectionTypes.isNotEmpty() || PrivacyPrefs.keyword.isNotBlank()) && textSuccess) {
                detectionCounts = calculateDetectionCountsFromText(text)
            }

            // An image counts as sensitive exactly when at least one count entry exists.
            OcrProcessResult(detectionCounts.isNotEmpty(), text, detectionCounts)
        }

    internal fun logScanStart(total: Int) {
        // Detection keys are sorted so the list reads the same on every scan, and the keyword is
        // trimmed before use.
        val selectedTypes = detectionTypes.map { it.detectionKey }.sorted().joinToString(",")
        val addedKeyword = PrivacyPrefs.keyword.trim()
        val message = StringBuilder("selectedTypes=[").append(selectedTypes).append("]")
        val keywordPart = if (addedKeyword.isNotEmpty()) " addedKeyword=$addedKeyword" else ""
    }

    internal fun logScanEnd() {
        val total = totalImageCount.get()
        val resultList = scanResults.toList()
        // Adds up every count across all images: {a=2} and {a=1, 키워드=1} total 4.
        val totalFound = resultList.sumOf { it.detectionCounts.values.sum() }
        // Clamped to 0 so the elapsed time is never negative if the wall clock moves backwards
        // during a scan.
        val elapsedTime = (System.currentTimeMillis() - scanStartTime).coerceAtLeast(0L)

        val qaEntries = detectedEntries.toList()
        for (entry in qaEntries) {
            val name = entry.uri.lastPathSegment ?: entry.uri.toString()
            val summary = entry.detectionSummary
            val text = entry.ocrText.trim()
            if (text.isNotEmpty()) {
                val lines = text.lines()
                // The preview keeps at most 40 lines, each cut to 500 characters. isTruncated is
                // true when the text has more than 40 lines.
                val ocrPreview = lines.take(40).map { it.take(500) }
                val isTruncated = lines.size > 40
            }
        }
    }
}
