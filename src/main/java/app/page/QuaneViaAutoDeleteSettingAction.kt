/*
 * Opens QuaneViaAutoDeleteFragment for the ShowQuaneViaAutoDeleteSettingPage item type;
 * doStartAction takes a non-null event and only delegates to ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.quanevia.QuaneViaAutoDeleteFragment
import com.dorvira.alyac.event.Event
import intents.ActionType

public class QuaneViaAutoDeleteSettingAction : ShowPageAction<QuaneViaAutoDeleteFragment>() {
    override fun getPageClass() = QuaneViaAutoDeleteFragment::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowQuaneViaAutoDeleteSettingPage
}
