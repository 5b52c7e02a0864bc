/*
 * Binds the ShowStorageImageInfoDetailsPage action type to StorageImageDetailsPage as the fragment
 * this page action reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.storage3.StorageImageDetailsPage;
import intents.ActionType;

public class StorageImageInfoDetailsAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return StorageImageDetailsPage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowStorageImageInfoDetailsPage;
    }
}
