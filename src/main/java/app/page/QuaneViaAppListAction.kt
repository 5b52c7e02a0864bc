/*
 * Opens QuaneViaAppListFragment for the ShowQuaneViaAppListPage item type; doStartAction takes a
 * non-null event and only delegates to ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.quanevia.QuaneViaAppListFragment
import com.dorvira.alyac.event.Event
import intents.ActionType

public class QuaneViaAppListAction : ShowPageAction<QuaneViaAppListFragment>() {
    override fun getPageClass() = QuaneViaAppListFragment::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaAppListPage
}
