/*
 * Ties PushLandingFragment to the ShowPushLandingPage item type, and all opening is left to
 * ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.push.PushLandingFragment
import intents.ActionType

public class PushLandingAction : ShowPageAction<PushLandingFragment>() {
    override fun getPageClass() = PushLandingFragment::class.java
    override fun getItemType(): ItemProvider = ActionType.ShowPushLandingPage
}
