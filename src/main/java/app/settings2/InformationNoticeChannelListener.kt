/*
 * Positive-button handler for the channel-off dialog: after the base handling it asks the given
 * fragment to open the InformationNotice channel settings.
 */
package app.settings2

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event
import app.notification.channel.ItemCategory

class InformationNoticeChannelListener(val fragment: InformationNoticeFragment) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        fragment.goNotificationChannelSettingPage(ItemCategory.InformationNotice)
    }
}
