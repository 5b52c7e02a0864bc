package app.page;

import app.actions.ItemProvider;
import selveza.SelvezaHistoryDetailsFragment;
import intents.ActionType;

/**
 * Opens the selveza history details page with the default show-page flow.
 */
public class SelvezaDetectedHistoryPageAction extends ShowPageAction {
    @Override
    public final Class getFragmentClass() {
        return SelvezaHistoryDetailsFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowNotiSelvezaDetectedHistoryDetailsPage;
    }
}
