/*
 * Shows DraleNoProgressFragment as a page and, once that fragment reports its UI is ready, starts
 * the ScanDraleNo item with the same event.
 */
package app.cleaner.page

import app.action.SenderItemType
import app.actions.ItemProvider
import app.event.EventType
import com.dorvira.alyac.event.Event
import draleno.DraleNoProgressFragment
import intents.ActionType

/**
 * Page action that shows DraleNoProgressFragment and starts the phishing app scan.
 */
class DraleNoAction : StartActionPage() {

    override fun getItemType(): ItemProvider {
        return ActionType.ShowDraleNoProgressPage
    }

    override fun getFragmentClass(): Class<DraleNoProgressFragment> {
        return DraleNoProgressFragment::class.java
    }

    override fun onEvent(event: Event?) {
        // Reacts only to OnUiPrepared sent by DraleNoProgressFragment itself; a null event or one
        // without a sender is ignored.
        if (event?.hasSender() == true && DraleNoProgressFragment::class.java == event.sender && EventType.OnUiPrepared == event.type) {
            SenderItemType.ScanDraleNo.item.startAction(event)
        }
    }
}
