/*
 * Scan handler for the MESSENGER_CLEANER_WHATS_APP task. After the base class notifies the summary
 * page, it stores the finish time, total size and total count of each non-cancelled scan on the
 * public board. WhatsAppMediaFolderCleaner runs the same task with RequestMediaFolderSize set, and
 * this handler skips those runs. A start request is ignored while the task runs.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import app.di3.TaskRegistry;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

public class WhatsAppScanCleaner
        extends ScanEventHandler
{
    public static final String TAG = "b1";

    public final Permit whatsAppScanTime;
    public final Permit whatsAppScanSize;
    public final Permit whatsAppScanCount;

    public WhatsAppScanCleaner() {
        super();

        PublicBoard publicBoard = PublicBoard.INSTANCE;

        this.whatsAppScanTime = publicBoard.requestPermit(BoardKey.LastWhatsAppScanTime);
        this.whatsAppScanSize = publicBoard.requestPermit(BoardKey.LastWhatsAppScanSize);
        this.whatsAppScanCount = publicBoard.requestPermit(BoardKey.LastWhatsAppScanCount);
    }

    @Override
    public final void postScanResult(final Event event) {
        // Base posting comes first; it already skips media-folder-size runs, and the check below
        // makes this method skip them too.
        super.postScanResult(event);

        boolean requestFolderSize = event.params.getBoolean(ParamKey.RequestMediaFolderSize, false);
        if (requestFolderSize) {
            return;
        }

        if(!event.params.getBoolean(ParamKey.IsCancel, false)) {
            // 정상적으로 종료하는 경우에만 시간을 업데이트 한다.
            PublicBoard publicBoard = PublicBoard.INSTANCE;

            publicBoard.write(this.whatsAppScanTime, System.currentTimeMillis());
            publicBoard.write(this.whatsAppScanSize, event.params.getLong(ParamKey.TotalSize, 0));
            publicBoard.write(this.whatsAppScanCount, event.params.getLong(ParamKey.TotalCount, 0));
        }
    }

    @Override
    public final void doStartAction(final Event event) {
        BackgroundTask task = TaskRegistry.MessengerCleaning
                .getBackgroundTask("MESSENGER_CLEANER_WHATS_APP");

        // A running task is not cancelled, unlike in WhatsAppMediaFolderCleaner, which restarts
        // it; a scan start during a size run therefore never calls start.
        if (task.getState() != TaskState.Running) {
            task.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.WhatsAppScanFile;
    }
}
