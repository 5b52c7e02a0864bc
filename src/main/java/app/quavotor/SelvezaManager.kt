/*
 * Keeps the engine and updater set up and runs a repeating alarm that polls for analysis results
 * while any analysis is still in progress. `initialize` must run before anything else: it fills
 * the `lateinit` context and repository, builds the task provider, subscribes to the event bus and
 * arms the alarm. Each alarm firing with scheduler id 1005 either starts the background task that
 * fetches all results, or releases the alarm once nothing is pending. The whitelist calls pass
 * straight to the repository.
 */
package app.quavotor

import android.content.Context
import app.di3.ComponentHolder
import app.di3.TaskRegistry
import app.event.ParamMap
import app.core.EventBusHolder
import app.history.NotificationHistoryDb
import app.mireria.TaskMapProvider
import app.log.Logger2
import app.notification2.ForegroundNotificationManager
import app.notification2.NoOpNotificationCallback
import app.readiness.ReadinessChecker
import app.scan3.EventType
import quarorex.SelvezaEngine
import quarorex.SelvezaUpdater
import app.talvizo.WhiteAppRepository
import app.task3.HasTaskProvider
import app.task3.Initializable
import app.task3.TaskProvider
import app.trigger.AlarmTriggerSource
import app.util4.DateUtils2
import dbupdate.ConnectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

enum class SelvezaManager: Initializable, HasTaskProvider {
    INSTANCE;

    private lateinit var selvezaRepository: WhiteAppRepository
    private var mTaskProvider: TaskProvider?= null
    override fun getTaskProvider(): TaskProvider? = mTaskProvider
    lateinit var mContext: Context
    /**
     * The currently armed polling alarm, or null when none is armed.
     */
    private var mSelvezaAnalysisCheckTrigger: AlarmTriggerSource?= null

    override fun initialize() {
        this.mContext = ComponentHolder.getComponent().context
        this.selvezaRepository = ComponentHolder.getComponent().selvezaRepository

        // Engine and updater setup sit in separate try blocks, so a failure in one is logged
        // without skipping the other.
        try {
            SelvezaEngine.INSTANCE.initialize(mContext)
            SelvezaEngine.INSTANCE.setSatelliteConnector(
                ConnectorFactory.getConnector(
                    mContext
                )
            )
        } catch (e: Exception) {
            Logger2.exception(e)
        }
        try {
            SelvezaUpdater.INSTANCE.initialize(mContext)
            SelvezaUpdater.INSTANCE.setSatelliteConnector(
                ConnectorFactory.getConnector(
                    mContext
                )
            )
        } catch (e: Exception) {
            Logger2.exception(e)
        }
        // This runs outside the try, so it is reached even if engine setup threw.
        SelvezaEngine.INSTANCE.setUseLteForCloudScan(true)

        mTaskProvider = TaskMapProvider(this)

        ForegroundNotificationManager.INSTANCE.registerCallbacks(NoOpNotificationCallback(EventType.SELVEZA_TEST))

        EventBusHolder.event.register(this)

        settingSelvezaAnalysisCheckerTrigger(SelvezaAnalysisResultTask.CHECK_INTERVAL)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSelvezaAnalysisCheckTrigger(trigger: AlarmTriggerSource) {
        // Only alarms built with id 1005, as in `settingSelvezaAnalysisCheckerTrigger`, are
        // handled here.
        if (trigger.schedulerID != 1005) return
        if (!ReadinessChecker.readyToUse()) return
        // Polling stops by itself as soon as no analysis is in progress.
        if (NotificationHistoryDb.getAnalysisProgressingList().isEmpty()) {
            releaseSelvezaAnalysisCheckerTrigger()
            return
        }

        TaskRegistry.Selveza.getBackgroundTask("SELVEZA_GET_ANALYSIS_RESULT_FOR_ALL").start(
            ParamMap(SelvezaManager::class.java)
        )
    }

    fun releaseSelvezaAnalysisCheckerTrigger() {
        // Calling this with no armed alarm does nothing.
        val trigger = mSelvezaAnalysisCheckTrigger ?: return

        trigger.release()
        mSelvezaAnalysisCheckTrigger = null
    }

    fun settingSelvezaAnalysisCheckerTrigger(interval: Long) {
        // With nothing in progress, no alarm is armed, and any existing one is dropped.
        if (NotificationHistoryDb.getAnalysisProgressingList().isEmpty()) {
            releaseSelvezaAnalysisCheckerTrigger()
            return
        }

        mSelvezaAnalysisCheckTrigger?.apply {
            // An alarm with the same interval is kept as it is, and one with a different interval
            // is replaced.
            if (this.interval == interval) return
            else {
                releaseSelvezaAnalysisCheckerTrigger()
            }
        }

        val nowMillis = System.currentTimeMillis()
        // The first firing comes after half an interval, then once per interval; for example,
        // 60000 gives 30000 ms, then every 60000 ms.
        val triggerAt = nowMillis + (interval/2 )

        val trigger =
            AlarmTriggerSource(
                false,
                triggerAt,
                interval,
                1005
            )
        mSelvezaAnalysisCheckTrigger = trigger
        trigger.prepare()

        val startAtString = DateUtils2.getBestDateTimePatten(triggerAt, "MM.dd HH:mm")
        val endAtString = DateUtils2.getBestDateTimePatten(triggerAt + interval, "MM.dd HH:mm")

    }

    suspend fun checkPackageNameIsWhiteList(sPid: String) = selvezaRepository.checkPackageNameIsWhiteList(sPid)
    suspend fun getWhiteAppSet() = selvezaRepository.getWhiteAppSet()

    /**
     * Runs without waiting on the IO dispatcher and returns the launched `Job`.
     */
    fun updateWhiteSelvezaApp(packageName: String) = GlobalScope.launch(Dispatchers.IO) {
        selvezaRepository.updateWhiteSelvezaApp(packageName)
    }
}
