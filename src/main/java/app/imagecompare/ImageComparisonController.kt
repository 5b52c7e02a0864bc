/*
 * Singleton that schedules a two-weekly alarm, decides on each alarm whether to post a storage
 * notification, and drives the background image comparison task. initialize must run first: it
 * fills the lateinit fields from ComponentHolder, creates the task map, registers on the event bus
 * so onTwoWeeklySchedulerTrigger receives AlarmTriggerSource events, and schedules the alarm. Most
 * task operations look the task up under the IMAGE_COMPARISON_TASK key and do nothing when it is
 * missing, while getTaskJob reads the injected field instead.
 */
package app.imagecompare

import android.content.Context
import androidx.lifecycle.LiveData
import app.di3.ComponentHolder
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.core.EventBusHolder
import app.imagecompare4.ImageComparisonManager
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.FilesProgress
import app.mireria.TaskMapProvider
import app.notification3.PromotedIssueNotifier
import app.prefs.CommonPreferences
import app.prefs.StorageCleanPrefs
import app.prefs.StorageLevel
import app.readiness.ReadinessChecker
import app.resources7.StringIds
import app.scan3.EventType as NotificationId
import app.task3.HasTaskProvider
import app.task3.Initializable
import app.task3.TaskProvider
import app.toast.ToastUtils
import app.trigger.AlarmTriggerSource
import app.util4.BuildConfigFlags as BuildConfigChecker
import app.util4.StorageUtils
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

object ImageComparisonController : Initializable, HasTaskProvider {
    /**
     * Set in initialize; only getTaskJob reads it, and the other members use the instance held by
     * mTaskProvider.
     */
    internal lateinit var imageComparisonCoroutineTask: ImageComparisonTask
    private lateinit var context: Context
    private lateinit var imageComparisonManager: ImageComparisonManager
    private var trigger: AlarmTriggerSource? = null
    private lateinit var buildConfigChecker: BuildConfigChecker
    private lateinit var mTaskProvider: TaskMapProvider

    // TaskProvider
    override fun getTaskProvider(): TaskProvider = mTaskProvider

    override fun initialize() {
        context = ComponentHolder.component.context
        imageComparisonCoroutineTask = ComponentHolder.component.imageComparisonCoroutineTask
        imageComparisonManager = ComponentHolder.component.imageComparisonManager
        buildConfigChecker = ComponentHolder.component.buildConfigChecker

        mTaskProvider = TaskMapProvider(2)

        EventBusHolder.event.register(this)

        registerImageComparisonAlarmTrigger()
    }

    /**
     * Returns null when the key is absent or the stored task is not an ImageComparisonTask.
     */
    fun getImageComparisonCoroutineTask(): ImageComparisonTask? {
        val task = mTaskProvider.getBackgroundTask("IMAGE_COMPARISON_TASK")
        return if (task is ImageComparisonTask) task else null
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTwoWeeklySchedulerTrigger(trigger: AlarmTriggerSource) {
        val schedulerID = trigger.schedulerID
        // A wrong scheduler id, a not-ready app or disabled storage notifications end the handler,
        // except in test builds, which pass through these checks.
        if (schedulerID != 1007
            || !ReadinessChecker.readyToUse()
            || !CommonPreferences.showRecommendStorageNotEnough
        ) {
            if (!buildConfigChecker.isTestBuildConfig) return
        }

        val triggerUsingStoragePercent = StorageCleanPrefs.usingPercentStorageEnumIndex
        // The stored index must be a valid StorageLevel ordinal.
        val triggerStorageLevel = StorageLevel.values()[triggerUsingStoragePercent]
        val usingStoragePercent = StorageUtils.getUsingPercent(context)

        // Normal builds notify only when usage reaches the chosen level and at least 20 similar
        // groups were found, e.g. level 80, usage 85 and 25 groups notifies; test builds also
        // notify with 20 or more groups when usage exceeds testStoragePercent.
        if (usingStoragePercent < triggerStorageLevel.percent ||
            ImageComparisonPreferences.lastSimilarGroupCount < 20
        ) {
            if (!buildConfigChecker.isTestBuildConfig
                || ImageComparisonPreferences.lastSimilarGroupCount < 20
                || usingStoragePercent <= ImageComparisonPreferences.testStoragePercent
            ) return
        }

        val map = ParamMap(ImageComparisonController::class.java)
        map.put(ParamKey.NotifyUsingStorageAlarmPercent, usingStoragePercent);

        PromotedIssueNotifier.requestNotifyNotification(
            NotificationId.USING_STORAGE_IMAGE_COMPARISON_ALARM, map
        )
    }

    // Image comparison
    fun notifyProgressNotification(alreadyScanImageComparisonResult: Boolean) {
        getImageComparisonCoroutineTask()?.requestProgressNotification(
            isFloating = alreadyScanImageComparisonResult
        )
    }

    /**
     * Read this only while the task is registered; otherwise the non-null assertion throws.
     */
    val progressType: LiveData<FilesProgress>
        get() = getImageComparisonCoroutineTask()?.progressType!!

    fun asyncImageComparisonTask() {
        getImageComparisonCoroutineTask()?.isRunning
        // Starts the task only when it exists and is idle; a missing task yields null, which is
        // not equal to false, so nothing starts.
        if (getImageComparisonCoroutineTask()?.isRunning == false) {
            getTaskProvider().getBackgroundTask("IMAGE_COMPARISON_TASK").start(
                ParamMap(
                    ImageComparisonController::class.java
                )
            )
        }
    }

    fun cancelImageComparisonTask() {
        getTaskProvider().getBackgroundTask("IMAGE_COMPARISON_TASK").cancel(true)
    }

    /**
     * Returns 0 while initialize has not yet set the manager.
     */
    fun countImagesAddedAfterLastScan() =
        if (::imageComparisonManager.isInitialized) imageComparisonManager.countImagesAddedAfterLastScan() else 0

    /**
     * True when no model exists yet, or when one exists but the task reports it as over time.
     */
    fun isModelNullOrNeedRefresh() =
        getImageComparisonCoroutineTask()?.lastImageComparisonModel == null || (isModelNotNull()
                && getImageComparisonCoroutineTask()?.isOverTime() == true)

    fun isModelNotNull() = getImageComparisonCoroutineTask()?.lastImageComparisonModel != null

    /**
     * Requires an over-time task and a nonzero lastExecutedTime, the value that resetLastTime
     * clears to 0.
     */
    fun isOverTimeAndDidExecuted() =
        getImageComparisonCoroutineTask()?.isOverTime() == true && ImageComparisonPreferences.lastExecutedTime != 0L

    fun resetImageComparisonCoroutineTask() {
        getImageComparisonCoroutineTask()?.reset()
    }

    fun getLastRunTime() = ImageComparisonPreferences.lastRunTime

    /**
     * Shows the expiry toast, clears the executed time, resets the task, then sends the analytics
     * event built by PhotoCleanParamProvider.
     */
    fun resetDataAndShowToast() {
        ToastUtils.showToast(context, StringIds.toast_image_comparison_expire_text, 2500)
        resetLastTime()
        getImageComparisonCoroutineTask()?.reset()

        PhotoCleanParamProvider().startAction(Event(EventType.SendAnalytics));
    }

    fun resetLastTime() {
        ImageComparisonPreferences.lastExecutedTime = 0L
    }

    fun cancelResultNotification() {
        PromotedIssueNotifier.requestCancelNotification(NotificationId.IMAGE_COMPARISON_RESULT)
    }

    /**
     * By default the first alarm fires 14 days from now and repeats every 14 days. Nothing is
     * scheduled until the intro dialog has been shown, unless in a test build; scheduler id 1007
     * matches the check in onTwoWeeklySchedulerTrigger.
     */
    fun registerImageComparisonAlarmTrigger(
        startTime: Long = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(
            14L
        ),
        interval: Long = TimeUnit.DAYS.toMillis(
            14L
        )
    ) {
        if (!ImageComparisonPreferences.imageComparisonIntroDialogShown && !buildConfigChecker.isTestBuildConfig) return

        // Releasing the old alarm first keeps just one trigger from this object active.
        trigger?.let {
            it.release()
            trigger = null
        }

        trigger = AlarmTriggerSource(
            false,
            startTime,
            interval,
            1007
        ).also { it.prepare() }
    }

    fun testNotification(
        notificationId: NotificationId = NotificationId.USING_STORAGE_IMAGE_COMPARISON_ALARM
    ) {
        // Posts the given notification with a fixed usage value of 70.
        val map = ParamMap(ImageComparisonController::class.java)
        map.put(ParamKey.NotifyUsingStorageAlarmPercent, 70);
        PromotedIssueNotifier.requestNotifyNotification(notificationId, map)
    }

    fun getTaskJob(): Job? {
        // Uses the lateinit field directly, so calling this before initialize throws.
        return imageComparisonCoroutineTask.getJob()
    }
}
