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
import ocr.OcrRecognizer

/**
 * This is an enum singleton. initialize() must run before any member that touches scanTask or
 * mTaskProvider, because reading an unset lateinit throws UninitializedPropertyAccessException.
 */
enum class VallaVikController : Initializable, HasTaskProvider {
    INSTANCE;

    lateinit var mContext: Context
    lateinit var scanTask: VallaVikScanTask

    fun getScanProgressPercent(): LiveData<Int> = scanTask.progressPercent

    fun getScanProgressText(): LiveData<String> = scanTask.progressText

    fun getDetectedImagesLiveData(): LiveData<List<DetectedImage>> = scanTask.detectedImages

    /**
     * Returns an empty list while the LiveData holds no value or holds null.
     */
    val detectedImagesSnapshot: List<DetectedImage>
        get() = getDetectedImagesLiveData().value ?: listOf()

    fun isScanRunning(): Boolean = scanTask.isRunning

    fun isScanCanceled(): Boolean = scanTask.isCancelled

    fun cancelImageScanTask() {
        // Cancelling when no scan is running does nothing.
        if (scanTask.isRunning) {
            scanTask.cancel(true)
        }
    }

    fun startImageScanTask() {
        // A start request while a scan is running is ignored, so only one scan runs at a time.
        if (!scanTask.isRunning) {
            scanTask.start(ParamMap(VallaVikController::class.java))
        }
    }

    fun registerScanCompleteCallback(callback: Function0<Unit?>?) {
        scanTask.registerCallback(callback)
    }

    fun unRegisterScanCompleteCallback() {
        scanTask.unRegisterCallback()
    }

    fun clearScanResult() {
        scanTask.reset()
    }

    fun notifyProgressNotification(floating: Boolean) {
        // The request is ignored when no scan is running.
        if (scanTask.isRunning) {
            scanTask.requestProgressNotification(floating = floating)
        }
    }

    fun removeDetectedImageFromScanResult(detectedImage: DetectedImage) {
        scanTask.removeDetectedImageFromResult(detectedImage)
    }

    fun deleteFile(file: File): Boolean {
        return VallaVikManager.deleteFile(file)
    }

    fun getVallaVikFiles(): List<File> {
        return VallaVikManager.getVallaVikFiles()
    }

    suspend fun getHiddenStorageDetection(fileName: String): Map<String, Int>? {
        return VallaVikManager.getHiddenStorageDetection(fileName)
    }

    suspend fun getHiddenStorageDetections(fileNames: List<String>): Map<String, MutableMap<String, Int>>? {
        return VallaVikManager.getHiddenStorageDetections(fileNames)
    }

    fun getScanPeriodDays(): Int {
        return VallaVikManager.getScanPeriodDays()
    }

    fun setScanPeriodDays(days: Int) {
        VallaVikManager.setScanPeriodDays(days)
    }

    fun setKeyword(keyword: String) {
        VallaVikManager.setKeyword(keyword)
    }

    fun getEnabledDetectionTypes(): Set<DetectionType> {
        return VallaVikManager.getEnabledDetectionTypes()
    }

    fun setEnabledDetectionTypes(types: Set<DetectionType>) {
        VallaVikManager.setEnabledDetectionTypes(types)
    }

    fun getLastScanScannedImageCount(): Int {
        return VallaVikManager.getLastScanScannedImageCount()
    }

    fun getLastScanTime(): Long {
        return VallaVikManager.getLastScanTime()
    }

    fun getTextRecognizerForWarmup(): OcrRecognizer {
        return VallaVikManager.getTextRecognizerForWarmup()
    }

    fun countImagesAddedAfterLastScan(): Int {
        return VallaVikManager.countImagesAddedAfterLastScan()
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
        mContext = ComponentHolder.getComponent().context
        scanTask = ComponentHolder.getComponent().vallaVikScanCoroutineTask
        mTaskProvider = TaskMapProvider(this)

        val initThread: Thread
        initThread = Thread(
            { runInitialize() },
            "VallaVikController-Init"
        )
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
            VallaVikManager.initialize(
                mContext,
                vallaVikCacheRepository,
                privacyHiddenStorageDetectionRepository
            )
        } catch (e: Throwable) {
            Logger2.exception(e)
        }
    }

    // 画像スキャンを開始
    fun startImageScan(onScanComplete: Function1<*, *>, p: Function2<*, *, *>? = null) {
        VallaVikManager.startImageScan(onScanComplete, p)
    }

    // キャンセルメソッド
    fun cancelImageScan() {
        VallaVikManager.cancelImageScan()
    }

    // リソース解放メソッド
    fun releaseImageScanManager() {
        VallaVikManager.releaseImageScanManager()
    }

    /**
     * This overload passes the image's detection counts along. The Uri overload below does not.
     */
    suspend fun moveImageToHiddenStorage(image: DetectedImage) {
        VallaVikManager.moveImageToHiddenStorage(mContext, image.originalUri, image.detectionCounts)
    }

    suspend fun moveImageToHiddenStorage(uri: Uri) {
        VallaVikManager.moveImageToHiddenStorage(mContext, uri)
    }

    fun loadImageFromHiddenStorage(file: File, maxDimension: Int = 2): Bitmap? {
        return VallaVikManager.loadImageFromHiddenStorage(file, maxDimension)
    }

    suspend fun deleteHiddenStorageImage(file: File): Boolean {
        return VallaVikManager.removeHiddenStorageImage(file)
    }

    // URIからファイルパスを取得
    fun getFileFromUri(uri: Uri): File? {
        return VallaVikManager.getFileFromUri(mContext, uri)
    }

    fun deleteGalleryMedia(uri: Uri): Boolean {
        return VallaVikManager.deleteGalleryMedia(mContext, uri)
    }
}
