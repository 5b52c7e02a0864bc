/*
 * Line messenger variant of MediaFolderSizeCleaner. It supplies the board keys for the last media
 * folder time and size and the Line messenger cleaning background task.
 */
package app.action;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.task3.BackgroundTask;
import board.BoardKey;

class LineMediaFolderSizeTask extends MediaFolderSizeCleaner {
    @Override
    public ItemProvider getItemType() {
        return SenderItemType.LineMediaFolderSize;
    }

    @Override
    public final BoardKey timeKey() {
        return BoardKey.LastLineMediaFolderTime;
    }

    @Override
    public final BoardKey sizeKey() {
        return BoardKey.LastLineMediaFolderSize;
    }

    @Override
    public final BackgroundTask backgroundTask() {
        // Shares the MessengerCleaning registry with the WeChat variant but names the Line
        // cleaner.
        return TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_LINE");
    }
}
