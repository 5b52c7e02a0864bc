package checker

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.core2.AppConfig
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.pages.migration.PageSettings
import app.util4.DateUtils2
import event.bus.EventBuses
import event.bus.EventTarget

/**
 * Asks for the exact-alarm permission (Android 12+) when it is missing, at most once in the number
 * of days that remote config gives. Returns true when it asked.
 */
object ExactAlarmChecker {
    fun checkAndShowExactAlarmChecker(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return false
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return false
        if (alarmManager.canScheduleExactAlarms()) return false

        val lastShown = PageSettings.lastShowExactAlarmPermission
        val days = AppConfig.showExactAlarmPermissionDays() as? Int ?: 7
        if (lastShown != 0L && !DateUtils2.isOverDay(lastShown, days)) return false

        PageSettings.lastShowExactAlarmPermission = System.currentTimeMillis()
        val paramMap = ParamMap(ExactAlarmChecker::class.java)
        paramMap.put(ParamKey.DialogId, DialogType.EXACT_ALARM_DIALOG)
        EventBuses.postTo(EventType.RequestDialog, paramMap, EventTarget.toDialogCenter)
        return true
    }
}
