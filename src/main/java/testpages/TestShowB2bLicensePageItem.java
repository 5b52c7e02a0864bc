package testpages;

import app.actions.ItemProvider;
import app.debug.B2bLicenseTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens B2bLicenseTestFragment under the TestShowB2bLicensePage key.
 */
public class TestShowB2bLicensePageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return B2bLicenseTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowB2bLicensePage;
    }
}
