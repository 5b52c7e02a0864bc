/*
 * Binds the ShowStorageVideoInfoDetailsPage action type to StorageVideoFragment as the fragment
 * this page action reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.storage3.StorageVideoFragment;
import intents.ActionType;

public class StorageVideoInfoDetailsAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return StorageVideoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowStorageVideoInfoDetailsPage;
    }
}
