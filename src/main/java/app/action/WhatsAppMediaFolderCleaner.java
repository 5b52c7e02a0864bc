/*
 * Binds MediaFolderSizeCleaner to the board keys for the last media-folder time and size, and to
 * the MESSENGER_CLEANER_WHATS_APP task, which WhatsAppScanCleaner also starts.
 */
package app.action;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.task3.BackgroundTask;
import board.BoardKey;

public class WhatsAppMediaFolderCleaner
        extends MediaFolderSizeCleaner
{
    public WhatsAppMediaFolderCleaner() {
        super();
    }

    /**
     * These return constants, which the superclass constructor needs because it calls them before
     * this class is initialised.
     */
    @Override
    public final BoardKey timeKey() {
        return BoardKey.LastWhatsAppMediaFolderTime;
    }

    @Override
    public final BoardKey sizeKey() {
        return BoardKey.LastWhatsAppMediaFolderSize;
    }

    @Override
    public final BackgroundTask backgroundTask() {
        return TaskRegistry.MessengerCleaning
                .getBackgroundTask("MESSENGER_CLEANER_WHATS_APP");
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.WhatsAppMediaFolderSize;
    }
}
