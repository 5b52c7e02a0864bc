/*
 * Supplies the messenger-specific settings that the media folder size cleaner base needs: the
 * board keys for the last folder check time and size, the messenger cleaner background task, and
 * the item type this item reports as.
 */
package app.action;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.task3.BackgroundTask;
import board.BoardKey;

class KakaoMediaFolderItem extends MediaFolderSizeCleaner {
    public KakaoMediaFolderItem() {
    }

    @Override
    public final BoardKey timeKey() {
        return BoardKey.LastKakaoTalkMediaFolderTime;
    }

    @Override
    public final BoardKey sizeKey() {
        return BoardKey.LastKakaoTalkMediaFolderSize;
    }

    @Override
    public final BackgroundTask backgroundTask() {
        return TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_KAKAO");
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.KakaoMediaFolderSize;
    }
}
