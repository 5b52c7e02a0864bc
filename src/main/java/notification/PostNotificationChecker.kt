package notification

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.core2.AppConfig
import app.event.EventType
import app.pages.migration.PageSettings
import app.util4.DateUtils2
import com.dorvira.alyac.event.Event
import intents.ActionType

/**
 * Asks for the notification permission (Android 13+) when it is missing, at most once in the number
 * of days that remote config gives. Returns true when it asked.
 */
object PostNotificationChecker {
    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkAndShowPostNotificationChecker(context: Context): Boolean {
        if (hasPermission(context)) return false

        val lastShown = PageSettings.lastShowPostNotificationPermission
        val days = AppConfig.showPostNotiPermissionDays() as? Int ?: 7
        if (lastShown != 0L && !DateUtils2.isOverDay(lastShown, days)) return false

        PageSettings.lastShowPostNotificationPermission = System.currentTimeMillis()
        ActionType.RequestPostNotificationPermission.item.startAction(Event(EventType.OnBtnClicked))
        return true
    }
}
