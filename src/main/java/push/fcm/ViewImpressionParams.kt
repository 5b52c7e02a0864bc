/*
 * Supplies the analytics parameters for a shown ad notification.
 */
package push.fcm

import app.actions.ActionItem
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import com.dorvira.alyac.event.Event

@FirebaseEvent(label = "AD00_Main_Ex_AD_Impression")
class ViewImpressionParams(private val uniqueId: String): ActionItem() {
    override fun getParameter(event: Event, annotation: Annotation): Bundle {
        // An id of abc gives abc_View, which is logged under the same label the touch class uses.
        return AnalyticsEvents.INSTANCE.getParam("${uniqueId}_View")
    }
}
