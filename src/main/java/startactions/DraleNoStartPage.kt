package startactions

import app.actions.ItemProvider
import app.fishing2.FishingStartPage
import intents.ActionType

/**
 * Start action that opens FishingStartPage, reported as ShowDraleNoPage.
 */
class DraleNoStartPage : BaseStartAction() {
    override fun getPageClass(): Class<*> = FishingStartPage::class.java

    override fun getItemType(): ItemProvider = ActionType.ShowDraleNoPage
}
