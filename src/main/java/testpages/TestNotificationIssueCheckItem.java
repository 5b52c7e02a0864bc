/*
 * Debug action that runs the PromotedIssueNotifier test check, passing the MainApplication
 * instance as context. It reports itself as not a special item and ignores the events it receives,
 * so it acts only when started.
 */
package testpages;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.notification3.PromotedIssueNotifier;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import intents.ActionType;

public class TestNotificationIssueCheckItem extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public final void doStartAction(Event event) {
        PromotedIssueNotifier.INSTANCE.testNotificationIssueCheck(MainApplication.getInstance());
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestNotificationIssueCheck;
    }
}
