package kg

import android.view.View
import com.dorvira.alyac.event.Event
import app.event.EventType
import intents.ActionType

/**
 * Start button of a home M-card that opens a feature page by its code: 1 is the anti-phishing
 * (DraleNo) page of HomeMCard5ViewBinder.
 */
class ImageClickListener(val code: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = when (code) {
            1 -> ActionType.ShowDraleNoPage
            else -> return
        }
        action.item.startAction(Event(EventType.OnBtnClicked))
    }
}
