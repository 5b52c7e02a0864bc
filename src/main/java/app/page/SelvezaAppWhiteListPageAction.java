package app.page;

import app.actions.ItemProvider;
import selveza.SelvezaWhiteListFragment;
import intents.ActionType;

/**
 * Opens the selveza white list page with the default ShowPageAction flow.
 */
public class SelvezaAppWhiteListPageAction extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return SelvezaWhiteListFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSelvezaAppWhiteListPage;
    }
}
