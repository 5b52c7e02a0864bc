/*
 * Binds the ShowImageViewerPage action type to ImageViewerFragment as the fragment this page
 * action reports.
 */
package app.page;

import app.actions.ItemProvider;
import imageviewer.ImageViewerFragment;
import intents.ActionType;

public class ImageViewerAction extends ShowPageAction {

    @Override
    public final Class getFragmentClass() {
        return ImageViewerFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowImageViewerPage;
    }
}
