/*
 * Opens ImageComparisonSettingPage for the ShowImageComparisonSettingPage item type; its
 * doStartAction override takes a non-null event and only delegates to ShowPageAction.
 */
package app.page

import app.actions.ItemProvider
import app.settings2.ImageComparisonSettingPage
import com.dorvira.alyac.event.Event
import intents.ActionType

public class ImageComparisonSettingAction : ShowPageAction<ImageComparisonSettingPage>() {
    override fun getPageClass() = ImageComparisonSettingPage::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }

    override fun getItemType(): ItemProvider = ActionType.ShowImageComparisonSettingPage
}
