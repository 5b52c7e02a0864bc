/*
 * Supplies the analytics parameters for a clicked ad notification.
 */
package push.fcm

import app.actions.ActionItem
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import com.dorvira.alyac.event.Event

@FirebaseEvent(label = "AD00_Main_Ex_AD_Impression")
class TouchImpressionParams(private val uniqueId: String) : ActionItem() {
    override fun getParameter(event: Event, annotation: Annotation): Bundle {
        // An id of abc gives abc_Touch. The view class uses the same label, so only this suffix
        // separates clicks from views.
        return AnalyticsEvents.INSTANCE.getParam("${uniqueId}_Touch")
    }
}
