/*
 * Decides when to show memory-saver notifications and keeps memory monitoring switched on or off.
 * initialize must run first, because it injects dependencies, registers a no-op notification
 * callback and subscribes this singleton to the event bus. After that, each MonitorManager event
 * runs onCheckUsedMemory, which checks that the feature is enabled, that the policy's time window
 * is open and that enough time has passed before posting a usage or a periodic notification.
 * LocaleMonitor events call usedMemoryCheckEnable, which binds or unbinds the foreground
 * notification and prepares or releases MonitorManager whenever the enabled state changes.
 */
package app.injection

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.icu.util.Calendar
import com.dorvira.alyac.memory_saver.ValreLixAccessibilityService
import app.trigger.LocaleMonitor
import app.trigger.MonitorManager
import app.core.EventBusHolder
import app.home.ComponentHolder
import app.scan3.EventType
import app.scan3.ProcessUsageState
import app.notification2.ForegroundNotificationManager
import app.notification2.NoOpNotificationCallback
import app.event.ParamKey
import app.event.ParamMap
import app.notification3.PromotedIssueNotifier
import valrelix.ValreLixPolicies
import app.core2.AppConfig as RemoteConfigManager
import app.readiness.ReadinessChecker
import app.prefs.ValreLixPref
import app.util4.DateUtils2
import app.util4.MemoryUtils
import app.util4.PermissionUtils
import app.task3.Initializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

enum class ValreLixManager : Initializable {
    INSTANCE;

    private val DEBUG_TAG = "qa_memory_saver"

    @JvmField
    var mContext: Context? = null

    /**
     * Each entry has the form "start-end" in whole hours, with the start included and the end
     * excluded. For example, "9-18" matches at 13:00 but not at 18:00. An entry without exactly
     * one dash, or with a non-numeric side, never matches. One matching entry is enough.
     */
    private fun isAvailNotiTime(timeAreas: List<String>): Boolean {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return timeAreas.any {
            val times = it.split("-")
            if (times.size == 2) {
                val startHour = times[0].toIntOrNull()
                startHour != null &&
                        times[1].toIntOrNull().let {
                            it != null && startHour <= currentHour && currentHour < it
                        }
            } else {
                false
            }
        }
    }

    private fun prepare() {
        MonitorManager.getInstance().prepare()
    }

    private fun release() {
        MonitorManager.getInstance().release()
    }

    fun bindForeground(bind: Boolean) {
        if (bind) {
            ForegroundNotificationManager.INSTANCE.bindCommonForeground(mContext, EventType.MEMORY_SAVER_ISSUE)
        } else {
            ForegroundNotificationManager.INSTANCE.unbindCommonForeground(mContext, EventType.MEMORY_SAVER_ISSUE)
        }
    }

    override fun initialize() {
        ComponentHolder.component.inject(this)

        ForegroundNotificationManager.INSTANCE.registerCallbacks(NoOpNotificationCallback(EventType.MEMORY_SAVER_ISSUE))

        EventBusHolder.event.register(this)
    }

    /**
     * Enabled only when all five checks pass: readiness, a policy parsed from remote config, the
     * user's notice preference, the accessibility service being on, and the overlay permission
     * being granted.
     */
    fun isFeatureEnable(): Boolean {
        val isSafetyMode = ReadinessChecker.readyToUse()
        val policy = ValreLixPolicies.getPolicy(RemoteConfigManager.valreLixPolicy)
        val isNoticeOn = ValreLixPref.isValreLixNoticeOn
        val isAccessibilitySettingOn = PermissionUtils.isAccessibilityEnabled(
                mContext,
                ValreLixAccessibilityService::class.java.name,
                AccessibilityServiceInfo.FEEDBACK_GENERIC
        )
        val isDrawableOverlaysEnabled = PermissionUtils.canDrawOverlays(mContext)

        return isSafetyMode && policy != null && isNoticeOn && isAccessibilitySettingOn && isDrawableOverlaysEnabled
    }

    fun notifyPeriodNotification(passedDays: Int) {
        val param = ParamMap(ValreLixManager::class.java)
        param.put(ParamKey.NotificationContentType, ProcessUsageState.NOT_LAUNCHED)
        param.put(ParamKey.ValreLixNotiPassedDays, passedDays)
        PromotedIssueNotifier.requestNotifyNotification(EventType.MEMORY_SAVER_ISSUE, param)
    }

    fun notifyUsedNotification(usedPercent: Int) {
        val param = ParamMap(ValreLixManager::class.java)
        param.put(ParamKey.NotificationContentType, ProcessUsageState.MEMORY_USED)
        param.put(ParamKey.ValreLixNotiPercent, usedPercent)
        PromotedIssueNotifier.requestNotifyNotification(EventType.MEMORY_SAVER_ISSUE, param)
    }


    /**
     * Runs on the thread that posts the MonitorManager event. The event object itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onCheckUsedMemory(monitorManager: MonitorManager?) {

        val isFeatureEnable = isFeatureEnable()

        if (isFeatureEnable) {
            // The policy is fetched again here for its time window and its minimum interval
            // between notifications.
            val policy = ValreLixPolicies.getPolicy(RemoteConfigManager.valreLixPolicy)

            policy?.also {
                val timeAreas = it.notiTimeArea
                if (!timeAreas.isNullOrEmpty() && isAvailNotiTime(timeAreas)) {

                    val usedMemoryPercent = MemoryUtils.getUsedMemoryPercent(mContext)
                    // Usage at or above 80 percent takes the usage-notification branch, and
                    // anything lower takes the periodic branch.
                    val isOverUsedMemory = usedMemoryPercent >= 80

                    if (isOverUsedMemory) {
                        // A stored time of 0 means no usage notification has been shown yet, so
                        // the first one skips the interval check.
                        if (ValreLixPref.lastAutoNotiShownTime == 0L || DateUtils2.isOverHours(ValreLixPref.lastAutoNotiShownTime, policy.notiMinIntervalHours)) {

                            notifyUsedNotification(usedMemoryPercent)

                            // The timestamp is recorded only after a notification is requested,
                            // which throttles the next one by notiMinIntervalHours.
                            ValreLixPref.lastAutoNotiShownTime = System.currentTimeMillis()
                        }
                    } else {
                        // The periodic reminder needs a recorded feature run, and
                        // DateUtils2.isOverDay must report at least 3 days for both that run and
                        // the last periodic notice.
                        if (ValreLixPref.lastFeatureExecutedTime != 0L && DateUtils2.isOverDay(ValreLixPref.lastFeatureExecutedTime, 3)) {

                            if (ValreLixPref.lastPeriodNotiShownTime == 0L || DateUtils2.isOverDay(ValreLixPref.lastPeriodNotiShownTime, 3)) {

                                val passedDays = DateUtils2.getPassedDays(ValreLixPref.lastFeatureExecutedTime)
                                // The reminder is sent only on multiples of 3 days. For example, 6
                                // days since the last run posts a notification, while 7 does not.
                                if (passedDays % 3 == 0) {
                                    notifyPeriodNotification(passedDays)
                                    ValreLixPref.lastPeriodNotiShownTime = System.currentTimeMillis()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTrigger(localeMonitor: LocaleMonitor?) {
        usedMemoryCheckEnable()
    }

    /**
     * Returns early when MonitorManager's monitoring state already matches the enabled state, so
     * repeated triggers neither rebind nor re-prepare.
     */
    fun usedMemoryCheckEnable() {
        val isFeatureEnable = isFeatureEnable()
        if (MonitorManager.getInstance().isMonitoring == isFeatureEnable) {
            return
        }

        // The foreground notification is bound before monitoring starts and unbound before
        // monitoring is released.
        bindForeground(isFeatureEnable)
        if (isFeatureEnable) {
            prepare()
        } else {
            release()
        }
    }
}
