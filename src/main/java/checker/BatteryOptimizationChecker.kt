package checker

import android.content.Context
import android.os.PowerManager
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.pages.migration.PageSettings
import app.util4.DateUtils2
import event.bus.EventBuses
import event.bus.EventTarget

/**
 * Asks the user to exempt the app from battery optimization when it is not exempt, at most once a
 * week. Returns true when it asked.
 */
object BatteryOptimizationChecker {
    private const val CHECK_INTERVAL_DAYS = 7

    fun checkAndShowBatteryOptimizationIgnore(context: Context): Boolean {
        val powerManager = context.getSystemService(PowerManager::class.java) ?: return false
        if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) return false

        val lastChecked = PageSettings.lastBatteryOptimizationIgnoreCheckTime
        if (lastChecked != 0L && !DateUtils2.isOverDay(lastChecked, CHECK_INTERVAL_DAYS)) return false

        PageSettings.lastBatteryOptimizationIgnoreCheckTime = System.currentTimeMillis()
        val paramMap = ParamMap(BatteryOptimizationChecker::class.java)
        paramMap.put(ParamKey.DialogId, DialogType.BATTERY_OPTIMIZATION_IGNORE_DIALOG)
        EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter)
        return true
    }
}
