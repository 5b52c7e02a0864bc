/*
 * Starts the app-data image clearing background task and turns its scan-clean begin and finish
 * events into progress events for every page fragment. It extends the messenger scan base but
 * broadcasts through EventBuses instead of posting to the one summary page, and it ignores
 * progress and group events. A start request restarts the task: a running task is cancelled, then
 * started again with the new params.
 */
package app.action;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.task3.BackgroundTask;
import app.task3.TaskState;
import event.bus.EventBuses;
import event.bus.EventTarget;

class AppDataImageCleaner
        extends ScanEventHandler
{
    @Override
    public final void postScanResult(final Event event) {
        // Does not call super, so the RequestMediaFolderSize check in
        // ScanEventHandler.postScanResult is skipped here, and every finish becomes either
        // ProgressCanceled or ProgressFinished.
        if (event.params.getBoolean(ParamKey.IsCancel, false)) {
            EventBuses.postTo(
                    EventType.ProgressCanceled,
                    event.params,
                    EventTarget.toPageFragments
            );
        }
        else {
            EventBuses.postTo(
                    EventType.ProgressFinished,
                    event.params,
                    EventTarget.toPageFragments
            );
        }
    }

    @Override
    public final void doStartAction(final Event event) {
        BackgroundTask task = TaskRegistry.MessengerCleaning
                .getBackgroundTask("APP_DATA_IMAGE_FULL_CLEAR");

        // Cancelling first means a repeated request restarts the run instead of being ignored,
        // unlike the scan cleaners that only start an idle task.
        if (task.getState() == TaskState.Running) {
            task.cancel(false);
        }

        task.start(event.params);
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.AppDataImageScanFile;
    }

    @Override
    public void onEvent(Event event) {
        EventType type = event.type;

        switch (type) {
        case ScanFileCleanBegin:
        case ScanFileCleanFinish:
            event.params.setSender(this.getClass());

            switch (type) {
            case ScanFileCleanBegin:
                // 정리하기 시작한다.
                EventBuses.postTo(
                        EventType.ProgressBegin,
                        event.params,
                        EventTarget.toPageFragments
                );
                break;

            case ScanFileCleanFinish:
                // 정리를 완료했다.
                this.postScanResult(event);
                break;
            }
            break;
        }
    }
}
