/*
 * Debug menu action that opens SuggestionCardsTestFragment as a page, registered under the
 * TestShowAllSuggestionCardsPage action type; a final method fixes the class.
 */
package testpages;

import app.actions.ItemProvider;
import app.debug.SuggestionCardsTestFragment;
import app.page.ShowPageAction;
import intents.ActionType;

public class TestShowAllSuggestionCardsPageItem extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return SuggestionCardsTestFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.TestShowAllSuggestionCardsPage;
    }
}
