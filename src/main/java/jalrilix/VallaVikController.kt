/*
 * Single-instance controller that fronts a background image scan: scan state and progress come
 * from scanTask, and storage, settings and scan calls are forwarded to VallaVikManager.INSTANCE.
 * initialize must run before anything else, because mContext, scanTask and mTaskProvider are
 * lateinit and reading them earlier throws UninitializedPropertyAccessException. The manager
 * itself is set up on a background thread, so forwarded calls made right after initialize may
 * reach a manager that is not ready. Start, cancel and progress-notification requests check
 * scanTask.isRunning first, so repeated calls do nothing.
 */
package jalrilix

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import app.detection.DetectedImage
import app.detection.DetectionType
import app.di3.ComponentHolder
import app.mireria.TaskMapProvider
import app.log.Logger2
import app.privacy2.VallaVikManager
import app.task3.HasTaskProvider
import app.task3.Initializable
import app.task3.TaskProvider
import app.event.ParamMap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.text.TextRecognizer as OcrRecognizer

enum class VallaVikController : Initializable, HasTaskProvider {
    INSTANCE;

    lateinit var mContext: Context
    lateinit var scanTask: VallaVikScanTask

    fun getScanProgressPercent(): LiveData<Int> = scanTask.progressPercent

    fun getScanProgressText(): LiveData<String> = scanTask.progressText

    fun getDetectedImagesLiveData(): LiveData<List<DetectedImage>> = scanTask.detectedImages

    /**
     * Falls back to an empty list while the LiveData holds no value.
     */
    val detectedImagesSnapshot: List<DetectedImage>
        get() = getDetectedImagesLiveData().value ?: listOf()

    /**
     * The finished scan's images, or null while a scan runs or when there are none.
     */
    fun getDetectedImages(): List<DetectedImage>? =
        if (scanTask.isRunning) null else detectedImagesSnapshot.takeIf { it.isNotEmpty() }

    fun isScanRunning(): Boolean = scanTask.isRunning

    fun isScanCanceled(): Boolean = scanTask.isCancelled

    fun cancelImageScanTask() {
        // Cancelling a scan that is not running is skipped.
        if (scanTask.isRunning) {
            scanTask.cancel(true)
        }
    }

    fun startImageScanTask() {
        if (!scanTask.isRunning) {
            // A start while a scan runs is ignored and does not restart it. The ParamMap is tagged
            // with this class.
            scanTask.start(ParamMap(VallaVikController::class.java))
        }
    }

    fun registerScanCompleteCallback(callback: Function0<Unit?>?) {
        // The task keeps one callback, so a new registration replaces the previous one.
        scanTask.registerCallback(callback)
    }

    fun unRegisterScanCompleteCallback() {
        scanTask.unRegisterCallback()
    }

    fun clearScanResult() {
        // reset uses postValue, so observers see the cleared result and progress only after the
        // main thread applies the posts.
        scanTask.reset()
    }

    fun notifyProgressNotification(floating: Boolean) {
        if (scanTask.isRunning) {
            // The floating flag is passed on. The progress value defaults inside the task to its
            // current percent.
            scanTask.requestProgressNotification(floating = floating)
        }
    }

    fun removeDetectedImageFromScanResult(detectedImage: DetectedImage) {
        scanTask.removeDetectedImageFromResult(detectedImage)
    }

    fun deleteFile(file: File): Boolean {
        return VallaVikManager.INSTANCE.deleteFile(file)
    }

    fun getVallaVikFiles(): List<File> {
        return VallaVikManager.INSTANCE.getVallaVikFiles()
    }

    suspend fun getHiddenStorageDetection(fileName: String): Map<String, Int>? {
        return VallaVikManager.INSTANCE.getHiddenStorageDetection(fileName)
    }

    suspend fun getHiddenStorageDetections(fileNames: List<String>): Map<String, Map<String, Int>>? {
        return VallaVikManager.INSTANCE.getHiddenStorageDetections(fileNames)
    }

    fun getScanPeriodDays(): Int {
        return VallaVikManager.INSTANCE.getScanPeriodDays()
    }

    fun setScanPeriodDays(days: Int) {
        VallaVikManager.INSTANCE.setScanPeriodDays(days)
    }

    fun setKeyword(keyword: String) {
        VallaVikManager.INSTANCE.setKeyword(keyword)
    }

    fun getEnabledDetectionTypes(): Set<DetectionType> {
        return VallaVikManager.INSTANCE.getEnabledDetectionTypes()
    }

    fun setEnabledDetectionTypes(types: Set<DetectionType>) {
        VallaVikManager.INSTANCE.setEnabledDetectionTypes(types)
    }

    fun getLastScanScannedImageCount(): Int {
        return VallaVikManager.INSTANCE.getLastScanScannedImageCount()
    }

    fun getLastScanTime(): Long {
        return VallaVikManager.INSTANCE.getLastScanTime()
    }

    fun getTextRecognizerForWarmup(): OcrRecognizer {
        return VallaVikManager.INSTANCE.getTextRecognizerForWarmup()
    }

    fun countImagesAddedAfterLastScan(): Int {
        return VallaVikManager.INSTANCE.countImagesAddedAfterLastScan()
    }

    private lateinit var mTaskProvider: TaskProvider

    override fun getTaskProvider(): TaskProvider {
        return mTaskProvider
    }

    /**
     * scanTask and mTaskProvider are set synchronously. VallaVikManager is initialized on a
     * separate thread, so it may not be ready when this method returns.
     */
    override fun initialize() {
        // These three assignments happen before the thread starts, because runInitialize reads
        // mContext.
        mContext = ComponentHolder.getComponent().context
        scanTask = ComponentHolder.getComponent().vallaVikScanCoroutineTask
        mTaskProvider = TaskMapProvider(this)

        val initThread: Thread
        initThread = Thread(
            { runInitialize() },
            "VallaVikController-Init"
        )
        // initialize returns as soon as the thread has started and does not wait for the manager.
        initThread.start()
    }

    /**
     * Any Throwable is logged and swallowed here. A failed init leaves VallaVikManager
     * uninitialized without reporting it to the caller.
     */
    private fun runInitialize() {
        try {
            // 非同期初期化: マネージャーの初期化を行う
            val vallaVikCacheRepository = ComponentHolder.getComponent()
                .vallaVikCacheRepository

            val privacyHiddenStorageDetectionRepository = ComponentHolder.getComponent()
                .privacyHiddenStorageDetectionRepository

            // VallaVikManagerの初期化（シングルトン）
            VallaVikManager.INSTANCE.initialize(
                mContext,
                vallaVikCacheRepository,
                privacyHiddenStorageDetectionRepository
            )
        } catch (e: Throwable) {
            // Any Throwable ends here after logging, including errors from the component lookups
            // above.
            Logger2.exception(e)
        }
    }

    // 画像スキャンを開始
    fun startImageScan(onScanComplete: Function1<*, *>, p: Function2<*, *, *>? = null) {
        // The casts let callers pass untyped functions. The scan task passes a completion that
        // takes the detected images and a progress function that takes a percent and a text.
        VallaVikManager.INSTANCE.startImageScan(onScanComplete as (List<DetectedImage>) -> Unit, p as ((Int, String) -> Unit)?)
    }

    // キャンセルメソッド
    fun cancelImageScan() {
        VallaVikManager.INSTANCE.cancelImageScan()
    }

    // リソース解放メソッド
    fun releaseImageScanManager() {
        VallaVikManager.INSTANCE.releaseImageScanManager()
    }

    suspend fun moveImageToHiddenStorage(image: DetectedImage) {
        // The image's originalUri and detectionCounts are handed to the manager together with the
        // stored context.
        VallaVikManager.INSTANCE.moveImageToHiddenStorage(mContext, image.originalUri, image.detectionCounts)
    }

    suspend fun moveToPrivacyStorage(images: List<DetectedImage>): List<DetectedImage> {
        // Images are moved one after another on the IO dispatcher. If one move throws, the rest
        // are skipped and the exception reaches the caller.
        withContext(Dispatchers.IO) {
            images.forEach { moveImageToHiddenStorage(it) }
        }
        // The same list that was passed in is returned, whatever the manager did with each item.
        return images
    }

    suspend fun moveImageToHiddenStorage(uri: Uri) {
        VallaVikManager.INSTANCE.moveImageToHiddenStorage(mContext, uri)
    }

    fun loadImageFromHiddenStorage(file: File, maxDimension: Int = 2): Bitmap? {
        return VallaVikManager.INSTANCE.loadImageFromHiddenStorage(file, maxDimension)
    }

    suspend fun deleteHiddenStorageImage(file: File): Boolean {
        return VallaVikManager.INSTANCE.removeHiddenStorageImage(file)
    }

    // URIからファイルパスを取得
    fun getFileFromUri(uri: Uri): File? {
        return VallaVikManager.INSTANCE.getFileFromUri(mContext, uri)
    }

    fun deleteGalleryMedia(uri: Uri): Boolean {
        return VallaVikManager.INSTANCE.deleteGalleryMedia(mContext, uri)
    }
}
