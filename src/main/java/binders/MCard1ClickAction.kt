package binders

import android.os.Bundle

import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.CommonBundleHelper
import intents.ActionType

/**
 * Button of the first home M-card (HomeMCard1ViewBinder). startAction logs the click under the
 * screen name with the button's bundle as parameters, then opens the page the bundle names, or the
 * card's own page, the virus scan start page, when it names none.
 */
@FirebaseEvent
open class MCard1ClickAction(
    val screenName: String,
    val bundle: Bundle,
    private val cardPage: ActionType = ActionType.ShowAntiVirusStartPage
) : ActionItem() {

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle = bundle

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = screenName

    override fun doStartAction(event: Event?) {
        val page = bundle.getString(CommonBundleHelper.KEY_PAGE)
        val action = if (page != null) ActionType.valueOf(page) else cardPage
        action.item.startAction(event)
    }
}
