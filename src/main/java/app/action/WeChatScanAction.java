/*
 * Scan handler for WeChat files. Starting it launches the WeChat messenger cleaning task unless
 * that task is already running. After the base class posts a scan result, it records the time,
 * total size and total count of the finished scan on the public board. Cancelled scans and
 * requests made only for a media folder size leave the board unchanged.
 */
package app.action;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import com.dorvira.alyac.event.Event;

public class WeChatScanAction extends ScanEventHandler {
    public static final String TAG = "z0";

    public final Permit scanTimePermit;
    public final Permit scanSizePermit;
    public final Permit scanCountPermit;

    {
        // Permits are requested once per instance, before any constructor body runs, and reused
        // for every write.
        scanTimePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.LastWeChatScanTime);
        scanSizePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.LastWeChatScanSize);
        scanCountPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.LastWeChatScanCount);
    }

    @Override
    public final void postScanResult(Event event) {
        // The base result is posted first, even for runs whose figures are not stored below.
        super.postScanResult(event);

        boolean isRequestMediaFolderSize = event.params.getBoolean(ParamKey.RequestMediaFolderSize, false);
        // A request made only to measure the media folder size must not overwrite the last
        // full-scan figures.
        if (event.params.getBoolean(ParamKey.IsCancel, false) || isRequestMediaFolderSize) {
            return;
        }

        // The time is the moment of this write, not the scan's start; a missing total is stored as
        // 0.
        PublicBoard.INSTANCE.write(scanTimePermit, (Long) System.currentTimeMillis());
        PublicBoard.INSTANCE.write(scanSizePermit, (Long) event.params.getLong(ParamKey.TotalSize, 0L));
        PublicBoard.INSTANCE.write(scanCountPermit, (Long) event.params.getLong(ParamKey.TotalCount, 0L));
    }

    @Override
    public final void doStartAction(Event event) {
        BackgroundTask task = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_WECHAT");

        // A start request while the task is running is dropped rather than restarting or queueing
        // the scan.
        if (task.getState() != TaskState.Running) {
            task.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.WeChatScanFile;
    }
}
