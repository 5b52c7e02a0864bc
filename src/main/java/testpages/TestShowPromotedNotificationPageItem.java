/*
 * Debug menu action that opens PromotedNotificationFragment as a page, registered under the
 * TestShowPromotedNotificationPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.PromotedNotificationFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowPromotedNotificationPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return PromotedNotificationFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowPromotedNotificationPage;
    }
}
