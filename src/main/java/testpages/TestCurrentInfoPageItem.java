/*
 * As a ShowPageAction, it supplies just two things: the fragment class, returned from a final
 * method so subclasses cannot swap the page, and the action type that identifies this entry.
 */
package testpages;

import app.actions.ItemProvider;
import com.dorvira.alyac.user_interface.pages.sub_pages.test.TestCurrentInfoFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens TestCurrentInfoFragment under the TestCurrentInfoPage key.
 */
public class TestCurrentInfoPageItem extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return TestCurrentInfoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestCurrentInfoPage;
    }
}
