/*
 * Starts the Facebook Messenger cleaner background task and records what each completed scan
 * found. Three permits taken at construction store the time, total size and total count on the
 * public board. Cancelled runs and folder-size-only runs leave the stored values untouched.
 */
package app.action;

import app.action.ScanEventHandler;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import app.task3.BackgroundTask;
import app.task3.TaskState;

import com.dorvira.alyac.event.Event;

/**
 * Facebook Messenger Scan Action.
 */
class FacebookMessengerScanAction extends ScanEventHandler {
    public final Permit scanTimePermit;
    public final Permit scanSizePermit;
    public final Permit scanCountPermit;

    /**
     * Permits are requested once per instance, and each of the three keys gets 0L as its
     * invalidator value.
     */
    public FacebookMessengerScanAction() {
        PublicBoard pb = PublicBoard.INSTANCE;
        scanTimePermit = pb.requestPermit(BoardKey.LastFacebookMessengerScanTime);
        scanSizePermit = pb.requestPermit(BoardKey.LastFacebookMessengerScanSize);
        scanCountPermit = pb.requestPermit(BoardKey.LastFacebookMessengerScanCount);
        pb.putInvalidator(scanTimePermit, 0L);
        pb.putInvalidator(scanSizePermit, 0L);
        pb.putInvalidator(scanCountPermit, 0L);
    }

    @Override
    public final void postScanResult(Event event) {
        super.postScanResult(event);
        // The superclass handling runs first in every case. After that, a cancelled scan or a
        // folder size request returns early, so the board keeps the previous scan's values. A
        // missing size or count is written as 0.
        boolean isFolderSizeRequest = event.params.getBoolean(ParamKey.RequestMediaFolderSize, false);
        if (event.params.getBoolean(ParamKey.IsCancel, false) || isFolderSizeRequest) {
            return;
        }

        PublicBoard pb = PublicBoard.INSTANCE;
        pb.write(scanTimePermit, System.currentTimeMillis());
        pb.write(scanSizePermit, event.params.getLong(ParamKey.TotalSize, 0L));
        pb.write(scanCountPermit, event.params.getLong(ParamKey.TotalCount, 0L));
    }

    @Override
    public final void doStartAction(Event event) {
        BackgroundTask backgroundTask = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_FACEBOOK_MESSENGER");
        // Only a task that is not Running is started; otherwise the call does nothing.
        if (backgroundTask.getState() != TaskState.Running) {
            backgroundTask.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.FacebookMessengerScanFile;
    }
}
