/*
 * Records the outcome of a messenger file scan on the shared public board and starts the messenger
 * cleaning task on request. The constructor requests permits for the last scan time, size and
 * count and registers 0 as the invalidator value for each. After the base handler processes a scan
 * result, the three values are written only for scans that were neither cancelled nor a media
 * folder size request. A start request is ignored while the cleaning task is already running.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

class KakaoScanItem extends ScanEventHandler {

    public final Permit lastScanTime;
    public final Permit lastScanSize;
    public final Permit lastScanCount;

    public KakaoScanItem() {
        PublicBoard board = PublicBoard.INSTANCE;
        lastScanTime = board.requestPermit(BoardKey.LastKakaoTalkScanTime);
        lastScanSize = board.requestPermit(BoardKey.LastKakaoTalkScanSize);
        lastScanCount = board.requestPermit(BoardKey.LastKakaoTalkScanCount);

        // Each permit gets an invalidator value of 0, the same long type that postScanResult
        // writes to it.
        board.putInvalidator(lastScanTime, 0L);
        board.putInvalidator(lastScanSize, 0L);
        board.putInvalidator(lastScanCount, 0L);
    }

    @Override
    public final void postScanResult(final Event event) {
        // The base handling always runs first, whatever the flags below say.
        super.postScanResult(event);

        boolean requestMediaFolderSize = event.params.getBoolean(ParamKey.RequestMediaFolderSize, false);
        // Cancelled scans and media folder size requests keep the earlier values. A missing total
        // is written as 0.
        if (!event.params.getBoolean(ParamKey.IsCancel, false)) {
            if (!requestMediaFolderSize) {
                PublicBoard board = PublicBoard.INSTANCE;
                board.write(lastScanTime, System.currentTimeMillis());
                board.write(lastScanSize, event.params.getLong(ParamKey.TotalSize, 0L));
                board.write(lastScanCount, event.params.getLong(ParamKey.TotalCount, 0L));
            }
        }
    }

    @Override
    public final void doStartAction(Event event) {
        BackgroundTask kakaoCleanTask = TaskRegistry.MessengerCleaning.getBackgroundTask("MESSENGER_CLEANER_KAKAO");
        // A request that arrives mid-run is dropped, not queued.
        if (kakaoCleanTask.getState() != TaskState.Running) {
            kakaoCleanTask.start(event.params);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.KakaoScanFile;
    }
}
