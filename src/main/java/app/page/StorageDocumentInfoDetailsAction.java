/*
 * Binds the ShowStorageDocumentInfoDetailsPage action type to DocumentStorageInfoFragment as the
 * fragment this page action reports.
 */
package app.page;

import app.actions.ItemProvider;
import app.storage3.DocumentStorageInfoFragment;
import intents.ActionType;

public class StorageDocumentInfoDetailsAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return DocumentStorageInfoFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowStorageDocumentInfoDetailsPage;
    }
}
