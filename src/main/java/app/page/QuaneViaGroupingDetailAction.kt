/*
 * Opens QuaneViaGroupingDetailFragment for the ShowQuaneViaGroupingDetailPage item type;
 * doStartAction takes a non-null event and only delegates to ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.quanevia.QuaneViaGroupingDetailFragment
import com.dorvira.alyac.event.Event
import intents.ActionType

public class QuaneViaGroupingDetailAction : ShowPageAction<QuaneViaGroupingDetailFragment>() {
    override fun getPageClass() = QuaneViaGroupingDetailFragment::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaGroupingDetailPage
}
