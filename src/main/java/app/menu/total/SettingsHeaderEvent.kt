/*
 * Analytics action item with the fixed label "Tab_Header" and the parameter bundle that
 * AnalyticsEvents builds for "Hd_Setting_Clicked", regardless of event.
 */
package app.menu.total

import android.os.Bundle
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class SettingsHeaderEvent : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation) = "Tab_Header"

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("Hd_Setting_Clicked")
    }
}
