/*
 * Positive-button handler for the app-notifications-off dialog; after the base handling it opens
 * the fragment's app notification settings.
 */
package app.settings2

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class NotificationSettingListener(val fragment: InformationNoticeFragment) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        fragment.goNotificationSettingPage()
    }
}
