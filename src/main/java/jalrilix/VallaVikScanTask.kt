/*
 * Coroutine task that runs one image scan through VallaVikManager and publishes the percent, the
 * progress text and the detected images as LiveData, alongside progress and result notifications.
 * runTask resets progress, starts the scan with a progress lambda and a CompletableDeferred as the
 * completion, suspends until the manager completes it, and then posts the images. onStarted binds
 * foreground and clears any old result notification. onFinished releases the manager and unbinds,
 * and unless the task was cancelled it runs the callback and issues result notifications.
 * onCanceled cancels and releases. lastProgress is shared by reset, runTask and
 * requestProgressNotification to drop repeated progress notifications.
 */
package jalrilix

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.detection.DetectedImage
import app.event.ParamKey
import app.event.ParamMap
import app.notification2.ForegroundNotificationManager
import app.notification3.PromotedIssueNotifier
import app.privacy2.VallaVikManager
import app.scan3.EventType
import app.scan3.ScanPhase
import app.task3.AbstractCoroutineTask
import app.task3.ProgressCallback
import kotlinx.coroutines.CompletableDeferred

class VallaVikScanTask(private val context: Context) : AbstractCoroutineTask(), ProgressCallback {
    private var scanCompleteCallback: Function0<Unit?>? = null
    /**
     * The completion callback is posted here, so it runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressPercentLiveData = MutableLiveData<Int>(0)
    private val progressTextLiveData = MutableLiveData<String>("")
    private val detectedImagesLiveData = MutableLiveData(emptyList<DetectedImage>())

    val progressPercent: LiveData<Int>
        get() = progressPercentLiveData
    val progressText: LiveData<String>
        get() = progressTextLiveData
    val detectedImages: LiveData<List<DetectedImage>>
        get() = detectedImagesLiveData

    /**
     * A new task clears any progress or result notifications left showing.
     */
    init {
        // タスククラス初期化時に不要な通知をキャンセル
        val promotedIssueNotifier =
            PromotedIssueNotifier
        promotedIssueNotifier.requestCancelNotification(EventType.PRIVACY_IMAGE_SCAN_PROGRESS)
        promotedIssueNotifier.requestCancelNotification(EventType.PRIVACY_IMAGE_SCAN_RESULT)
    }

    /**
     * -1 never matches a real percent, so the first notification, even at 0, always goes out.
     */
    private var lastProgress = -1

    fun reset() {
        detectedImagesLiveData.postValue(listOf())
        lastProgress = -1
        progressPercentLiveData.postValue(0)
        progressTextLiveData.postValue("")
    }

    /**
     * The default reads the current LiveData value, which may not yet include a percent posted
     * just before.
     */
    fun requestProgressNotification(
        progress: Int = progressPercentLiveData.value?:0,
        floating: Boolean
    ) {
        // Only a repeat that is not floating is dropped. For example, 40 then 40 sends once, but a
        // floating request at 40 is still sent and lastProgress stays 40.
        if (progress == lastProgress && !floating) {
            return
        }
        lastProgress = progress
        run {
            val promotedIssueNotifier =
                PromotedIssueNotifier
            val paramMap = ParamMap(VallaVikScanTask::class.java)

            // The text is read from LiveData and may still hold the previous text, because
            // postValue from the progress lambda applies later on the main thread.
            val summary = this.progressTextLiveData.value?:""
            paramMap.put(ParamKey.Percent, progress)
            paramMap.put(ParamKey.Summary, summary)
            paramMap.put(ParamKey.NotificationContentType, ScanPhase.Scanning)
            paramMap.put(ParamKey.IsFloating, floating)
            promotedIssueNotifier.requestNotifyNotification(
                EventType.PRIVACY_IMAGE_SCAN_PROGRESS,
                paramMap
            )
        }
    }

    fun registerCallback(callback: Function0<Unit?>?) {
        this.scanCompleteCallback = callback
    }

    fun unRegisterCallback() {
        this.scanCompleteCallback = null
    }

    /**
     * Every image with the same originalUri is dropped, and the list is posted only if something
     * was removed. For example, five images with one match post four, and no match posts nothing.
     */
    fun removeDetectedImageFromResult(target: DetectedImage) {
        run {
            val originalUri = target.originalUri
            // The result of a post not yet applied on the main thread is not seen here.
            val remaining = detectedImagesLiveData.value ?: listOf()
            val filtered = ArrayList<DetectedImage>()
            for (image: DetectedImage in remaining) {
                if (image.originalUri != originalUri) {
                    filtered.add(image)
                }
            }
            if (filtered.size != remaining.size) {
                detectedImagesLiveData.postValue(filtered)
            }
        }
    }

    override fun onStarted() {
        super.onStarted()
        run {
            // タスク開始時にフォアグランドのレジューム
            ForegroundNotificationManager.INSTANCE.bindForeground(
                context,
                EventType.PRIVACY_IMAGE_SCAN_PROGRESS
            )
            // 前回の完了通知があればキャンセル
            PromotedIssueNotifier.requestCancelNotification(
                EventType.PRIVACY_IMAGE_SCAN_RESULT
            )
        }
    }

    override fun onFinished() {
        super.onFinished()

        run {
            // Manager側のリソース解放
            VallaVikManager.INSTANCE.releaseImageScanManager()

            // ForegroundNotificationManagerのフォアグランドのサスペンド
            ForegroundNotificationManager.INSTANCE.unbindForeground(
                context,
                EventType.PRIVACY_IMAGE_SCAN_PROGRESS
            )
            // 通知のキャンセル
            PromotedIssueNotifier.requestCancelNotification(EventType.PRIVACY_IMAGE_SCAN_PROGRESS)
        }

        // キャンセルされていなければ完了通知を表示
        if (!this.isCancelled) {
            // 完了コールバックを呼び出し
            handler.post { scanCompleteCallback?.invoke() }

            // 通知内容
            val detectedImages = detectedImagesLiveData.value?: listOf()
            // The count is taken from the value applied so far. If runTask's final post has not
            // been applied yet, this reads the earlier list.
            val detectedImagesCount = detectedImages.size
            var detectedItemCount = 0
            for (detectedImage: DetectedImage in detectedImages) {
                // Sums every detection count over all images. For example, {a=2, b=1} and {a=3}
                // give 2 images and 6 items.
                detectedItemCount += detectedImage.detectionCounts.values.sum()
            }
            // Zero images picks FinishedNoResult, even though detectedItemCount is then also 0.
            val contentType: ScanPhase =
                if (detectedImagesCount > 0) ScanPhase.FinishedWithResult else ScanPhase.FinishedNoResult

            // promotedIssue(常駐通知)の発行/更新
            val promotedIssueNotifier =
                PromotedIssueNotifier
            // The non-floating result notification is always sent once the scan finishes without
            // cancellation.
            run { val paramMap = ParamMap(VallaVikScanTask::class.java)
                paramMap.put(ParamKey.NotificationContentType, contentType)
                paramMap.put(ParamKey.VallaVikDetectedCount, detectedItemCount)
                paramMap.put(ParamKey.IsFloating, false)
                promotedIssueNotifier.requestNotifyNotification(
                    EventType.PRIVACY_IMAGE_SCAN_RESULT,
                    paramMap
                )
            }

            // アプリがフォアグランド状態でない場合はフローティング画面にトースト
            val isForeground =
                ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            // A second, floating notification is added only when the process lifecycle is below
            // RESUMED.
            if (!isForeground) {
                val paramMap = ParamMap(VallaVikScanTask::class.java)
                paramMap.put(ParamKey.NotificationContentType, contentType)
                paramMap.put(ParamKey.VallaVikDetectedCount, detectedItemCount)
                paramMap.put(ParamKey.IsFloating, true)
                promotedIssueNotifier.requestNotifyNotification(
                    EventType.PRIVACY_IMAGE_SCAN_RESULT,
                    paramMap
                )
            }
        }
    }

    override fun onCanceled() {
        super.onCanceled()
        run {
            // Manager側のリソース解放
            VallaVikManager.INSTANCE.cancelImageScan()
            VallaVikManager.INSTANCE.releaseImageScanManager()

            // 通知のキャンセル
            ForegroundNotificationManager.INSTANCE.unbindForeground(
                context,
                EventType.PRIVACY_IMAGE_SCAN_PROGRESS
            )
            // promotedIssue(常駐通知)のキャンセル
            PromotedIssueNotifier.requestCancelNotification(
                EventType.PRIVACY_IMAGE_SCAN_PROGRESS
            )
        }
    }

    override suspend fun runTask(params: ParamMap?) {
        // Progress state is reset at each run, so a second run starts at 0 and its first
        // notification is not dropped.
        lastProgress = -1
        progressPercentLiveData.postValue(0)
        progressTextLiveData.postValue("")
        requestProgressNotification(0, false)
        // The deferred turns the manager's completion callback into a value that can be awaited.
        // If completion is called more than once, only the first list is kept.
        val deferred = CompletableDeferred<List<DetectedImage>?>()
        VallaVikManager.INSTANCE.startImageScan(
            deferred::complete
        ) { percent, text ->
            progressPercentLiveData.postValue(percent)
            progressTextLiveData.postValue(text)
            // Every progress update from the manager also asks for a non-floating notification,
            // and repeats of the same percent are dropped.
            requestProgressNotification(percent, false)
        }

        // If this coroutine is cancelled while waiting, await throws CancellationException and the
        // post below is skipped.
        val detectedImages: List<DetectedImage>? = deferred.await()
        this.detectedImagesLiveData.postValue(detectedImages)
    }
}
