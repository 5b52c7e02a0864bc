/*
 * Supplies the analytics label and parameters for the home tab's QR button tap, which HomeFragment
 * records by calling startAction on a new instance.
 */
package app.home2

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class HomeQrTracker: ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return "Home_Tab"
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("Home_Qr_Clicked")
    }
}
