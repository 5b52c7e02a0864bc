/*
 * Scan handler for the MESSENGER_CLEANER_LINE task. After the base class notifies the summary
 * page, it stores the finish time, total size and total count of each non-cancelled scan on the
 * public board. A start request is ignored while the task is already running.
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

class LineScanCleaner
        extends ScanEventHandler
{
    /**
     * Board permits requested once per instance; each board write in postScanResult goes through
     * one of them.
     */
    public final Permit lineScanTime;
    public final Permit lineScanSize;
    public final Permit lineScanCount;

    public LineScanCleaner() {
        super();

        PublicBoard publicBoard = PublicBoard.INSTANCE;

        this.lineScanTime = publicBoard.requestPermit(BoardKey.LastLineScanTime);
        this.lineScanSize = publicBoard.requestPermit(BoardKey.LastLineScanSize);
        this.lineScanCount = publicBoard.requestPermit(BoardKey.LastLineScanCount);
    }

    @Override
    public final void postScanResult(final Event event) {
        // super posts canceled or finished to the summary page first; it returns early for
        // media-folder-size runs, but that does not stop this method, hence the check below.
        super.postScanResult(event);

        boolean requestFolderSize = event.params.getBoolean(ParamKey.RequestMediaFolderSize, false);
        if (requestFolderSize) {
            return;
        }

        // Cancelled runs keep the previous values, and a missing TotalSize or TotalCount param is
        // written as 0.
        if(!event.params.getBoolean(ParamKey.IsCancel, false)) {
            // 정상적으로 종료하는 경우에만 시간을 업데이트 한다.
            PublicBoard publicBoard = PublicBoard.INSTANCE;

            publicBoard.write(this.lineScanTime, System.currentTimeMillis());
            publicBoard.write(this.lineScanSize, event.params.getLong(ParamKey.TotalSize, 0));
            publicBoard.write(this.lineScanCount, event.params.getLong(ParamKey.TotalCount, 0));
        }
    }

    @Override
    public final void doStartAction(final Event event) {
        BackgroundTask task = TaskRegistry.MessengerCleaning
                .getBackgroundTask("MESSENGER_CLEANER_LINE");

        if (task.getState() != TaskState.Running) {
            task.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.LineScanFile;
    }
}
