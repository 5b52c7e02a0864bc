/*
 * Binds the shared media folder size cleaner to Facebook Messenger. It supplies the board keys
 * that store the last measured folder time and size, and the messenger cleaner background task
 * that measures them.
 */
package app.action;

import app.action.MediaFolderSizeCleaner;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import board.BoardKey;
import app.task3.BackgroundTask;

public class FacebookMessengerFolderSizeAction extends MediaFolderSizeCleaner {
    @Override
    public final BoardKey timeKey() {
        return BoardKey.LastFacebookMessengerMediaFolderTime;
    }

    @Override
    public final BoardKey sizeKey() {
        return BoardKey.LastFacebookMessengerMediaFolderSize;
    }

    @Override
    public final BackgroundTask backgroundTask() {
        // This is the same task key that FacebookMessengerScanAction starts, so both actions drive
        // one task instance.
        return TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_FACEBOOK_MESSENGER");
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.FacebookMessengerMediaFolderSize;
    }
}
