package testpages;

import app.actions.ItemProvider;
import app.debug.ScreenshotTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

/**
 * Debug menu entry that opens ScreenshotTestFragment under the TestScreenshotPage key.
 */
public class TestScreenshotPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return ScreenshotTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestScreenshotPage;
    }
}
