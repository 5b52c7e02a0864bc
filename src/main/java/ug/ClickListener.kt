package ug

import android.view.View
import com.dorvira.alyac.event.Event
import app.event.EventType
import app.event.ParamMap
import intents.ActionType

/**
 * Start button of a home M-card. The code names the card's feature: 1 is storage cleaning
 * (HomeMCard3ViewBinder), 2 is the push story (HomeMCard5ViewBinder's QuaneVia state); each opens
 * its page.
 */
class ClickListener(val binder: Any, val code: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = when (code) {
            1 -> ActionType.ShowFileCleanStartPage
            2 -> ActionType.ShowQuaneViaPage
            else -> return
        }
        action.item.startAction(Event(EventType.OnBtnClicked, ParamMap(binder.javaClass)))
    }
}
