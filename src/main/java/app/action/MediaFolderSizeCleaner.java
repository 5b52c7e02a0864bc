/*
 * Base for items that measure a messenger media folder and keep the last measured size and time on
 * the public board. Subclasses supply the two board keys and the background task. doStartAction
 * flags the params with RequestMediaFolderSize and starts that task, cancelling a running one
 * first. onEvent records the size when a non-cancelled scan finishes, or subtracts the bytes a
 * messenger clean reports deleted.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.EventBuses;
import event.bus.EventTarget;

/**
 * 미디어 폴더 용량을 조회하고 기록하는 액션
 */
abstract class MediaFolderSizeCleaner
        extends SuggestionItem
{
    public final Permit timePermit;
    public final Permit sizePermit;

    public MediaFolderSizeCleaner() {
        super();

        PublicBoard board = PublicBoard.INSTANCE;

        // timeKey and sizeKey are called from this constructor, before subclass fields are
        // initialised, so overrides must return values that do not rely on instance state.
        this.timePermit = board.requestPermit(this.timeKey());
        this.sizePermit = board.requestPermit(this.sizeKey());

        // Registers invalidation values: 0 for the time and -1 for the size; writeStats itself
        // never stores a negative size.
        board.putInvalidator(this.timePermit, (Long)0L);
        board.putInvalidator(this.sizePermit, (Long)(-1L));
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    /**
     * 시간 기록에 사용되는 보드 키를 반환한다.
     *
     * @return 시간 보드 키
     */
    public abstract BoardKey timeKey();

    /**
     * 용량 기록에 사용되는 보드 키를 반환한다.
     *
     * @return 사이즈 보드 키
     */
    public abstract BoardKey sizeKey();

    /**
     * 용량 조회에 사용되는 BackgroundTask를 반환한다.
     *
     * @return 백그라운드 태스크
     */
    public abstract BackgroundTask backgroundTask();

    @Override
    public final void doStartAction(final Event event) {
        // 백그라운드 태스크를 가져온다.
        BackgroundTask task = this.backgroundTask();

        if (task.getState() == TaskState.Running) {
            // 이미 실행중이면 취소
            task.cancel(false);
        }

        // Scan handlers check this flag on their finish events and skip their summary-page posts
        // and board writes when it is set.
        event.params.put(ParamKey.RequestMediaFolderSize, true);

        task.start(event.params);
    }

    /**
     * 현재 시간과 용량을 기록한다.
     *
     * @param totalSize 총 용량
     */
    public final void writeStats(long totalSize) {
        PublicBoard board = PublicBoard.INSTANCE;

        board.write(this.timePermit, System.currentTimeMillis());
        // Negative results are clamped to 0: a stored 300 minus 500 deleted gives -200, which is
        // stored as 0.
        board.write(this.sizePermit, totalSize < 0 ? 0 : totalSize);
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;

        if (type != EventType.ScanFileCleanFinish &&
            type != EventType.MessengerCleanFileFinish) {
            return;
        }

        if (type == EventType.ScanFileCleanFinish) {
            if (!event.params.getBoolean(ParamKey.IsCancel, false)) {
                long totalSize = event.params.getLong(ParamKey.TotalSize, 0L);

                this.writeStats(totalSize);

                EventBuses.postTo(
                        EventType.ScanFileCleanFinish,
                        new ParamMap(this.getClass()),
                        EventTarget.toCardViews
                );
            }
        }
        else if (type == EventType.MessengerCleanFileFinish) {
            long deletedSize = event.params.getLong(ParamKey.MessengerCleanFileDeletedTotalSize, 0);

            // Subtracts from the last stored size instead of rescanning: stored 5000 and 1200
            // deleted records 3800 with a new time.
            this.writeStats(PublicBoard.INSTANCE.read(this.sizeKey(), 0L) - deletedSize);
        }
    }
}
