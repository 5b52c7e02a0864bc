/*
 * Opens QuaneViaGroupingFragment for the ShowQuaneViaGroupingPage item type; doStartAction takes a
 * non-null event and only delegates to ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.quanevia.QuaneViaGroupingFragment
import com.dorvira.alyac.event.Event
import intents.ActionType

public class QuaneViaGroupingAction : ShowPageAction<QuaneViaGroupingFragment>() {
    override fun getPageClass() = QuaneViaGroupingFragment::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaGroupingPage
}
