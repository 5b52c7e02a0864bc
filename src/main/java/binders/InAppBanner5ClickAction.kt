package binders

import android.os.Bundle

import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

/**
 * Click on the fifth home in-app banner (HomeInAppBanner5ViewBinder), which opens its link itself:
 * startAction only logs the click under the screen name, with the given parameters.
 */
@FirebaseEvent
class InAppBanner5ClickAction(val screenName: String, val bundle: Bundle?) : ActionItem() {

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = bundle

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = screenName
}
