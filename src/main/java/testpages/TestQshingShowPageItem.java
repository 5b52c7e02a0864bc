package testpages;

import app.actions.ItemProvider;
import app.debug.QrCodeTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens QrCodeTestFragment under the TestQshingShowPage key.
 */
public class TestQshingShowPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return QrCodeTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestQshingShowPage;
    }
}
