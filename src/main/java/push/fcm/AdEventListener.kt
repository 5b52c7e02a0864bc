/*
 * Sends an analytics event when an ad notification is shown or clicked, wrapping its id in view or
 * touch impression parameters.
 */
package push.fcm

import com.dorvira.alyac.event.Event
import app.event.EventType
import fcm.notification.PushNotificationListener

class AdEventListener : PushNotificationListener {
    override fun onShow(uniqueId: String) {
        ViewImpressionParams(uniqueId).startAction(Event(EventType.SendAnalytics))
    }

    override fun onClicked(uniqueId: String) {
        TouchImpressionParams(uniqueId).startAction(Event(EventType.SendAnalytics))
    }
}
