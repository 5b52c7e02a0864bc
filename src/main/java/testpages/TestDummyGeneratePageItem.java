/*
 * Debug menu action that opens DummyEventGenerateFragment as a page, registered under the
 * TestDummyGeneratePage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.DummyEventGenerateFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestDummyGeneratePageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return DummyEventGenerateFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestDummyGeneratePage;
    }
}
