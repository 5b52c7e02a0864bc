/*
 * Supplies the special-permission page for notification-listener access. The settings intent is
 * found by building candidate actions chosen by OS version, trying them in order and returning the
 * first that some activity can handle. The floating message uses a caller-given string resource,
 * with a default when none is given.
 */
package app.permission2

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import app.action.items.PermissionOverlayItem.PermissionOverlayType
import app.actions.ItemProvider
import app.event.ParamKey
import app.event.ParamMap
import app.util4.VersionChecks
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.engine.notification.NotificationChangeListenerService
import floating.FloatingSettings
import intents.ActionType

class NotificationAccessPermission : SpecialPermissionPage() {
    override fun getMessageSetting(parameter: ParamMap): FloatingSettings {
        // A missing key and an explicit 0 both lead to the default resource below.
        var msgResId = parameter.getInt(ParamKey.PermissionFloatingMessageResID, 0)
        if (msgResId == 0) {
            msgResId = R.string.toast_require_notification_access
        }

        return FloatingSettings.getDefaultMessageSetting(msgResId)
    }

    override fun createSettingsIntent(): Intent {
        // Candidates run from most to least specific, and the general settings action is always
        // appended last as a final try.
        val packageNames: MutableList<String> = ArrayList<String>()
        if (VersionChecks.isOverR()) {
            packageNames.add(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
        } else if (VersionChecks.isOverLollipopMR1()) {
            packageNames.add(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        } else {
            // Example: below both version checks the order is listener settings, security
            // settings, then general settings.
            packageNames.add(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            packageNames.add(Settings.ACTION_SECURITY_SETTINGS)
        }
        packageNames.add(Settings.ACTION_SETTINGS)

        for (action in packageNames) {
            val intent: Intent = Intent(action)
            val cn = ComponentName(
                "com.dorvira.alyac",
                NotificationChangeListenerService::class.java.getName()
            )
            // The detail screen needs to be told which listener component to show, so the
            // flattened component name is added only on R and above.
            if (VersionChecks.isOverR()) {
                intent.putExtra(
                    Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                    cn.flattenToString()
                )
            }

            // Resolving each candidate before returning it avoids handing back an action that no
            // activity on the device handles.
            val resInfo = MainApplication.getInstance().getPackageManager()
                .queryIntentActivities(intent, 0)
            if (!resInfo.isEmpty()) {
                return intent
            }
        }

        // Reached only when no candidate resolves; the returned Intent has no action set.
        return Intent()
    }

    override fun getSettingsPage(): PermissionOverlayType {
        return PermissionOverlayType.NOTIFICATION
    }

    override fun getRequestCode(): Int {
        return 3105
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowNotificationAccessSettingPage
    }
}
