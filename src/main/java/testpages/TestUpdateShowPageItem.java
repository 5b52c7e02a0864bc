/*
 * As a ShowPageAction, it supplies just two things: the fragment class, returned from a final
 * method so subclasses cannot swap the page, and the action type that identifies this entry.
 */
package testpages;

import app.actions.ItemProvider;
import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestUpdateFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestUpdateFragment under the TestUpdateShowPage key.
 */
public class TestUpdateShowPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return TestUpdateFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestUpdateShowPage;
    }
}
