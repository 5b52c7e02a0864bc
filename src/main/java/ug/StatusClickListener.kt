package ug

import android.view.View
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.HomeMCard4ViewBinder
import app.event.EventType
import app.event.ParamMap
import intents.ActionType

/**
 * Click on HomeMCard4ViewBinder's status card: opens the page of the feature the card shows.
 * The code is the one showStatus passes: 0 app lock, 1 similar photos, 2 internet history.
 */
class StatusClickListener(val binder: HomeMCard4ViewBinder, val code: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = when (code) {
            0 -> ActionType.ShowAppLocker
            1 -> ActionType.ShowImageComparisonStartPage
            2 -> ActionType.ShowPrivacyManualCleanerPage
            else -> return
        }
        action.item.startAction(Event(EventType.OnBtnClicked, ParamMap(binder.javaClass)))
    }
}
