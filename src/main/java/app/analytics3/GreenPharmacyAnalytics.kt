/*
 * Reports the green pharmacy setting to Firebase no more than once per elapsed day. The shared
 * timestamp SendTimePref.UiLastSendTime gates send(), and it is updated before the event goes out.
 * sendFirebaseEvent() builds the event name and hands it to the inner FirebaseEventAction. That
 * action stores the name in an Event's params and starts it. getParameter later reads the same
 * param back into the Bundle's "Name" entry.
 */
package app.analytics3

import android.content.Context
import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.event.EventType
import app.event.ParamKey
import app.pages.migration.PageSettings
import app.prefs.SendTimePref
import com.dorvira.alyac.event.Event
import java.util.concurrent.TimeUnit
import statistics.Sendable

class GreenPharmacyAnalytics(context: Context): Sendable {
    var mContext: Context = context

    override fun send() {
        // 하루 1번 이상 전송 금지
        if (TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - SendTimePref.UiLastSendTime) < 1) {
            return
        }

        // The time is saved before sending, so an exception in sendFirebaseEvent still blocks
        // resending for a day.
        SendTimePref.UiLastSendTime = System.currentTimeMillis()

        sendFirebaseEvent()
    }

    fun sendFirebaseEvent() {
        // 그린 약국 설정 상태에 따라 _ON / _OFF 가 붙는다.
        val analyticsName = "SET_946_Green" + if (PageSettings.greenPharmacyIsEnable) "_ON" else "_OFF"
        FirebaseEventAction().sendFirebaseWithParam(analyticsName)
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_View")
    inner class FirebaseEventAction: ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            return event.params.run {
                // A missing or null name returns null, so no Bundle is produced for that event.
                if (!containsKey(ParamKey.AnalyticsName) || getString(ParamKey.AnalyticsName) == null) {
                    return null
                }

                return Bundle().apply {
                    putString("Name", event.params.getString(ParamKey.AnalyticsName))
                }
            }
        }

        internal fun sendFirebaseWithParam(analyticsName: String) {
            Event(EventType.SendAnalytics).apply {
                // This key is what getParameter reads back when the action runs.
                this.params[ParamKey.AnalyticsName] = analyticsName
                startAction(this)
            }
        }
    }
}
