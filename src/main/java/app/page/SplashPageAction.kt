package app.page

import app.actions.ActionItem
import app.actions.ItemProvider
import app.navigation.PageNavigator
import com.dorvira.alyac.event.Event
import intents.ActionType

/**
 * Opens the splash in a cleared task: the start checks run again (updated terms, app update).
 */
class SplashPageAction : ActionItem() {
    override fun getItemType(): ItemProvider = ActionType.ShowSplashPage

    override fun doStartAction(event: Event?) {
        PageNavigator.startSplash()
    }
}
