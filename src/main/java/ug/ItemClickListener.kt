package ug

import android.view.View
import com.dorvira.alyac.event.Event
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamMap

/**
 * Click on a row of a home M-card's list: runs the row's action. The position is the row's
 * index in the card (0 for the first row).
 */
class ItemClickListener(val item: SuggestionItem, val binder: Any, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.startAction(Event(EventType.OnBtnClicked, ParamMap(binder.javaClass)))
    }
}
