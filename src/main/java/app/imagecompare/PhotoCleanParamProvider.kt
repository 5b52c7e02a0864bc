/*
 * Supplies the analytics parameters for the Photo_Clean event, returning the
 * P11_BG_expiration_View parameters whatever event is passed.
 */
package app.imagecompare

import android.os.Bundle
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent(label = "Photo_Clean")
class PhotoCleanParamProvider : ActionItem() {
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("P11_BG_expiration_View");
    }
}
