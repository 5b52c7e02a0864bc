/*
 * WeChat variant of MediaFolderSizeCleaner. It supplies the board keys for the last media folder
 * time and size and the WeChat messenger cleaning task that does the work.
 */
package app.action;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.task3.BackgroundTask;
import board.BoardKey;

public class WeChatMediaFolderSizeTask extends MediaFolderSizeCleaner {
    public static final String TAG = "y0";

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.WeChatMediaFolderSize;
    }

    @Override
    public final BoardKey timeKey() {
        return BoardKey.LastWeChatMediaFolderTime;
    }

    @Override
    public final BoardKey sizeKey() {
        return BoardKey.LastWeChatMediaFolderSize;
    }

    @Override
    public final BackgroundTask backgroundTask() {
        // The same task that WeChatScanAction starts, looked up by name.
        return TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_WECHAT");
    }
}
