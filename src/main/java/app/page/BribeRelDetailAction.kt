/*
 * Opens BlockDetailFragment for the ShowBribeRelDetailPage item type through ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.briberel.BlockDetailFragment
import com.dorvira.alyac.event.Event
import intents.ActionType

class BribeRelDetailAction : ShowPageAction<BlockDetailFragment>() {

    override fun getPageClass(): Class<BlockDetailFragment> {
        return BlockDetailFragment::class.java
    }

    /**
     * Takes a non-null Event and only delegates to the base implementation, with no behaviour of
     * its own.
     */
    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowBribeRelDetailPage
}
