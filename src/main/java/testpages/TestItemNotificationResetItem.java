/*
 * Debug action that calls reset on the shared PromotedIssueNotifier when started. It reports
 * itself as not a special item and ignores the events it receives.
 */
package testpages;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.notification3.PromotedIssueNotifier;
import com.dorvira.alyac.event.Event;
import intents.ActionType;

public class TestItemNotificationResetItem extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        PromotedIssueNotifier.INSTANCE.reset();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestItemNotificationReset;
    }
}
