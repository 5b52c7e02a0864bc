/*
 * Runs an image similarity comparison as a coroutine task and reports its stage through LiveData
 * and a progress notification. runTask resets state and reads the period and threshold from
 * preferences. It then hands ComparisonProgressCallback to compareImages, which pushes each
 * FilesProgress back into notifyProgress and updatePercentFromProgress. The percent is split into
 * bands: file comparing covers 0–50, comparison 50–90, and recommendation 90–100, stepped by
 * pulseProgress. onStarted binds a foreground notification and onFinished removes it. A run that
 * is not cancelled also fires the registered callback, stores the run time and posts result
 * notifications.
 */
package app.imagecompare

import analytics.ActionAnnotation
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.actions.ActionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.imagecompare4.ImageComparisonManager
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.ComparisonProgress
import app.imagecompare5.FilesCompleteProgress
import app.imagecompare5.FilesComparingProgress
import app.imagecompare5.FilesLoadingProgress
import app.imagecompare5.FilesProgress
import app.imagecompare5.FilesRecommendProgress
import app.imagecompare5.ImageComparisonModel
import app.imagecompare5.ScanPeriod
import app.log.Logger2
import app.notification2.ForegroundNotificationManager
import app.notification3.PromotedIssueNotifier
import app.scan3.EventType as ButtonEventType
import app.scan3.FilesStage
import app.task3.AbstractCoroutineTask
import app.task3.ProgressCallback
import app.util3.MiscUtils
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class ImageComparisonTask(
  private val imageComparisonManager: ImageComparisonManager,
  private val context: Context
) : AbstractCoroutineTask(), ProgressCallback {
  /**
   * Starts at the loading stage. It is internal so ComparisonProgressCallback can set it directly
   * on the main thread, while other paths use postValue.
   */
  internal val _progressType = MutableLiveData<FilesProgress>(FilesLoadingProgress.INSTANCE)
  val progressType: LiveData<FilesProgress> get() = _progressType
  /**
   * Result of the last compareImages call. It is null before a run and after reset, and also when
   * the manager returned nothing.
   */
  var lastImageComparisonModel: ImageComparisonModel? = null
    private set

  /**
   * Clears progress or result notifications left over from an earlier task as soon as this one is
   * created.
   */
  init {
    PromotedIssueNotifier.requestCancelNotification(ButtonEventType.IMAGE_COMPARISON_PROGRESS)
    PromotedIssueNotifier.requestCancelNotification(ButtonEventType.IMAGE_COMPARISON_RESULT)
  }

  private var completionCallback: (() -> Unit)? = null

  /**
   * Together with lastNotifiedPercent, this decides whether a repeated notifyProgress call is
   * skipped.
   */
  private var lastProgress: FilesProgress = FilesLoadingProgress.INSTANCE
  var progressPercent: Int = 0
    private set
  /**
   * Starts at -1 so the first notifyProgress call goes through even at 0%.
   */
  private var lastNotifiedPercent = -1

  /**
   * Step counter for the recommendation band. It starts at 1 so the first recommendation update
   * already moves past 90.
   */
  private var reportedStepCount = 1

  /**
   * Also resets the shared FilesComparingProgress and ComparisonProgress instances, so a new run
   * does not inherit old counts. postValue lets this run from any thread.
   */
  private fun resetState() {
    lastImageComparisonModel = null
    _progressType.postValue(FilesLoadingProgress.INSTANCE)
    FilesComparingProgress.INSTANCE.reset()
    ComparisonProgress.reset()
    progressPercent = 0
    lastNotifiedPercent = -1
    reportedStepCount = 1
  }


  /**
   * A call is skipped only when the stage is unchanged and the percent has not risen. For example,
   * at the same stage, 30 after 30 is dropped but 31 is sent. The percent is read before
   * ComparisonProgressCallback recomputes it, so the notification carries the value from the
   * previous update.
   */
  fun notifyProgress(progress: FilesProgress) {
    if (lastProgress == progress && progressPercent <= lastNotifiedPercent) return
    lastProgress = progress
    lastNotifiedPercent = progressPercent
    ParamMap(ImageComparisonTask::class.java).apply {
      put(ParamKey.Percent, lastNotifiedPercent)
      put(ParamKey.NotificationContentType, progress.notificationContentType)
    }.also { params ->
      PromotedIssueNotifier.requestNotifyNotification(
        ButtonEventType.IMAGE_COMPARISON_PROGRESS, params
      )
    }
  }

  /**
   * Repeats the same stage DELAY_DIVIDE_COUNT times, DELAY_MILLIS apart. For
   * FilesRecommendProgress, each pass advances reportedStepCount and walks the percent through the
   * 90–100 band.
   */
  suspend fun pulseProgress(progress: FilesProgress) {
    repeat(times = DELAY_DIVIDE_COUNT) {
      _progressType.postValue(progress)
      notifyProgress(progress)
      updatePercentFromProgress(progress)
      delay(DELAY_MILLIS)
    }
  }

  /**
   * A single instance is reused for every run and passed to compareImages.
   */
  private val progressCallback = ComparisonProgressCallback(this)

  /**
   * Loading and complete keep the previous percent. Integer division truncates: comparing 30 of 60
   * files gives 30*50/60 = 25.
   */
  fun updatePercentFromProgress(progress: FilesProgress) {
    progressPercent = when (progress) {
      is FilesLoadingProgress -> progressPercent
      is FilesComparingProgress -> {
        // 0~100% 중 이전 상태까지 로딩이 50%, 현재 영역 50%
        val totalRatio = progress.current.get() * 50 / progress.total
        totalRatio
      }

      is ComparisonProgress -> {
        // 50~90% : 40%
        val currentRatio = MiscUtils.multiplyDivideAdd(progress.current, 40, progress.total, 50)
        currentRatio
      }

      is FilesRecommendProgress -> {
        // 90~100% : 10%
        val currentRatio = MiscUtils.multiplyDivideAdd(reportedStepCount++, 10, 3, 90)
        currentRatio
      }

      is FilesCompleteProgress -> progressPercent
      else -> progressPercent
    }
  }

  /**
   * True once more than three hours have passed since the run time stored by onFinished.
   */
  fun isOverTime(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastExecutedTime = ImageComparisonPreferences.lastExecutedTime
    return currentTime > (lastExecutedTime + TimeUnit.HOURS.toMillis(3))
  }

  /**
   * Clears all progress state so the next run starts from zero.
   */
  override fun onCanceled() {
    super.onCanceled()
    reset()
  }

  /**
   * The analytics action and the removal of the progress notification happen on every finish. The
   * completion work below runs only when the task was not cancelled.
   */
  override fun onFinished() {
    super.onFinished()
    StartPhotoCleanAction().startAction(Event(EventType.OnBtnClicked))
    ForegroundNotificationManager.INSTANCE.unbindForeground(context, ButtonEventType.IMAGE_COMPARISON_PROGRESS)
    PromotedIssueNotifier.requestCancelNotification(ButtonEventType.IMAGE_COMPARISON_PROGRESS)
    if (!isCancelled()) {
      completionCallback?.invoke()
      ImageComparisonPreferences.lastExecutedTime = System.currentTimeMillis()
      ParamMap(ImageComparisonTask::class.java).apply {
        put(ParamKey.IsFloating, false)
      }.also { params ->
        PromotedIssueNotifier.requestNotifyNotification(
          ButtonEventType.IMAGE_COMPARISON_RESULT, params
        )
      }
      ParamMap(ImageComparisonTask::class.java).apply {
        // IsFloating is true when the process lifecycle is below RESUMED, that is, when no app
        // screen is in the foreground.
        put(ParamKey.IsFloating, !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
          Lifecycle.State.RESUMED
        ))
      }.also { params ->
        PromotedIssueNotifier.requestNotifyNotification(
          ButtonEventType.IMAGE_COMPARISON_RESULT, params
        )
      }
    }
  }

  override fun onStarted() {
    super.onStarted()
    // Cancels any result notification from a previous run when a new run begins.
    ForegroundNotificationManager.INSTANCE.bindForeground(context, ButtonEventType.IMAGE_COMPARISON_PROGRESS)
    PromotedIssueNotifier.requestCancelNotification(ButtonEventType.IMAGE_COMPARISON_RESULT)
  }

  fun registerCallback(callback: (() -> Unit)?) {
    completionCallback = callback
  }

  /**
   * Always labels the content as FilesLoading, whatever the current stage is. The percent defaults
   * to the last notified value.
   */
  fun requestProgressNotification(percent: Int = lastNotifiedPercent, isFloating: Boolean) {
    ParamMap(ImageComparisonTask::class.java).apply {
      put(ParamKey.Percent, percent)
      put(ParamKey.NotificationContentType, FilesStage.FilesLoading)
      put(ParamKey.IsFloating, isFloating)
    }.also { params ->
      PromotedIssueNotifier.requestNotifyNotification(
        ButtonEventType.IMAGE_COMPARISON_PROGRESS, params
      )
    }
  }

  fun reset() {
    lastImageComparisonModel = null
    resetState()
  }

  /**
   * Analytics action fired from onFinished with a fixed label and the parameters stored under its
   * event key.
   */
  @FirebaseEvent(label = "EX04_Photo_Clean")
  @ActionAnnotation
  class StartPhotoCleanAction : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
      return "EX04_Photo_Clean"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
      val param = AnalyticsEvents.INSTANCE.getParam("EX_Photo_Clean")
      return param
    }
  }

  /**
   * Expects job to be set by the base class before this runs. If the stored period is not a
   * ScanPeriod constant, valueOf throws; that exception is caught below and only logged.
   */
  override suspend fun runTask(params: ParamMap?) {
    try {
      resetState()
      requestProgressNotification(percent = 0, isFloating = false)
      val scope = job!!
      val scanPeriod: ScanPeriod = run {
        val stringValue = ImageComparisonPreferences.imageComparisonPeriod
        ScanPeriod.valueOf(stringValue)
      }
      val threshold = ImageComparisonPreferences.imageComparisonThreshold
      lastImageComparisonModel =
        imageComparisonManager.compareImages(scope, scanPeriod, progressCallback, threshold)
      val imageComparisonResponse = lastImageComparisonModel ?: return
      // With no model or no similar images, the method returns before the recommendation pulses,
      // so the complete stage is never posted.
      if (imageComparisonResponse.similarImageList.isEmpty()) return

      pulseProgress(FilesRecommendProgress.INSTANCE)

      _progressType.postValue(FilesCompleteProgress.INSTANCE)
    } catch (e: Exception) {
      Logger2.exception(e)
    }
  }

  fun unRegisterCallback() {
    completionCallback = null
  }

  companion object {
    /**
     * Number of pulses in pulseProgress.
     */
    const val DELAY_DIVIDE_COUNT: Int = 3

    /**
     * At three pulses, this pause makes the recommendation stage last about two seconds.
     */
    private const val DELAY_MILLIS: Long = 666
  }
}
