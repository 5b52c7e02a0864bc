/*
 * Answers a full app-data image scan request as a background task that runs in parallel, and
 * reports when it begins and ends over the EventTaxiHub event bus. Its cancel and pause state come
 * from the shared JunkScanner, so cancelling the scanner also cancels this task. onStarted posts
 * ScanFileCleanBegin and subscribes the task to scanner progress. execute2 records the recalculate
 * flag and calls appDataSan. onFinished unsubscribes and posts ScanFileCleanFinish with totals
 * over the groups that still hold deletable items. The progress and group callbacks are empty, so
 * no progress events are posted.
 */
package app.messenger;

import java.util.ArrayList;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.action.SenderItemType;
import app.cleanup.JunkGroup;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.scan4.JunkScanner;
import app.scan4.ScanListener;
import app.task3.AbstractBackgroundTask;
import task.Canceler;
import task.PauseController;

public final class AppDataImageFullClearTask extends AbstractBackgroundTask implements ScanListener {

    public final JunkScanner scanner;
    /**
     * Copied from the request in execute2 and echoed back unchanged in the finish event; it does
     * not change how the scan runs.
     */
    public boolean requestReCalculate;

    public AppDataImageFullClearTask(JunkScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final Canceler getCancelState() {
        return scanner.getCanceler();
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Parallel;
    }

    @Override
    public final PauseController getPauseController() {
        return scanner.getPauser();
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final void execute2(ParamMap paramMap) {
        // An absent key counts as false.
        requestReCalculate = paramMap.getBoolean(ParamKey.RequestReCalculate, false);
        scanner.appDataSan();
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        ParamMap paramMap = new ParamMap(AppDataImageFullClearTask.class);
        EventTaxiHub.postTo(EventType.ScanFileCleanBegin, paramMap, SenderItemType.AppDataImageScanFile);
        scanner.addProgressCallback(this);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        // Undoes the registration made in onStarted before the summary is built from the scanner's
        // groups.
        scanner.removeProgressCallback(this);
        ParamMap paramMap = new ParamMap(AppDataImageFullClearTask.class);
        JunkGroup[] groupRecognizer = scanner.getGroupRecognizer();
        long j = 0;
        long j2 = 0;
        ArrayList arrayList = new ArrayList();
        // Null slots and groups with zero deletable items are skipped; e.g. groups with (count 3,
        // size 300) and (count 0, size 50) give TotalSize 300, TotalCount 3 and a one-element
        // list.
        for (JunkGroup group : groupRecognizer) {
            if (group != null && group.getDeleteAbleCount() != 0) {
                j += group.getDeleteAbleSize();
                j2 += group.getDeleteAbleCount();
                arrayList.add(group);
            }
        }
        paramMap.put(ParamKey.FileCleanGroupList, arrayList);
        paramMap.put(ParamKey.TotalSize, Long.valueOf(j));
        paramMap.put(ParamKey.TotalCount, Long.valueOf(j2));
        paramMap.put(ParamKey.RequestReCalculate, Boolean.valueOf(requestReCalculate));
        // Read at finish time, so a cancelled scan still posts the partial totals gathered so far,
        // with IsCancel true.
        paramMap.put(ParamKey.IsCancel, Boolean.valueOf(scanner.getCanceler().isCancelled()));
        EventTaxiHub.postTo(EventType.ScanFileCleanFinish, paramMap, SenderItemType.AppDataImageScanFile);
    }

    @Override
    public void onProgress(int i, String str, String str2) {

    }

    @Override
    public void onStartGroup(JunkGroup junkGroup) {

    }

    @Override
    public void onFinishGroup(JunkGroup junkGroup) {

    }
}
