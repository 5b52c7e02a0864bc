/*
 * Opens the QShingCameraFragment page and, for show-page events, records when it was run in
 * QShingPref.
 */
package app.page

import app.actions.ItemProvider
import app.qrscan.QShingCameraFragment
import app.prefs.QShingPref
import com.dorvira.alyac.event.Event
import intents.ActionType

public class QShingAction : ShowPageAction<QShingCameraFragment>() {

    override fun getPageClass(): Class<QShingCameraFragment> {
        return QShingCameraFragment::class.java
    }

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
        // The time is stored only after super.doStartAction returns, as epoch milliseconds; other
        // event types leave lastRunTime unchanged.
        if (isShowPageEvent(event)) {
            QShingPref.lastRunTime = System.currentTimeMillis()
        }
    }

    override fun getItemType(): ItemProvider? = ActionType.ShowQShingPage
}
