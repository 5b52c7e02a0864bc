/*
 * Deletes a caller-supplied list of scanned files one at a time, as a sequential background task
 * with its own cancel and pause controls. execute2 resets the counters, deletes each CacheItem's
 * file, marks the item and passes the removed paths to BaseFileUtils.requestScanFile. onStarted
 * posts MessengerCleanFileBegin. onFinished posts MessengerCleanFileFinish carrying the same list,
 * now with updated deleted flags, and the deleted totals. The list and counters live in fields, so
 * one instance reports only its latest run.
 */
package app.messenger;

import android.content.Context;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.EventBusHolder;
import app.action.SenderItemType;
import app.cache.CacheItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.util4.BaseFileUtils;
import task.Canceler;
import task.PauseController;

public class FileDeleteTask extends AbstractBackgroundTask {

    public final PauseController pauser = new PauseController();

    public final Canceler canceler = new Canceler();

    public List fileGroupItems;

    public final Context context;
    public long deletedTotalSize;
    public int deletedTotalCount;

    public FileDeleteTask(Context context) {
        this.context = context;
    }

    @Override
    public final Canceler getCancelState() {
        return this.canceler;
    }

    @Override
    public final ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public final PauseController getPauseController() {
        return this.pauser;
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public final void execute2(ParamMap paramMap) {
        // Reset first so values from a previous run never carry into this run's report.
        fileGroupItems = null;
        deletedTotalSize = 0;
        deletedTotalCount = 0;
        // Both a non-null EventBusHolder.event and the item-list key are required; otherwise an
        // IllegalAccessError is thrown, which is an Error rather than an Exception.
        if (EventBusHolder.event == null || !paramMap.containsKey(ParamKey.MessengerCleanFileGroupItemList)) {
            throw new IllegalAccessError("have to contain MessengerCleanFilePath, MessengerCleanFileGroupList");
        }
        fileGroupItems = (List) paramMap.get(ParamKey.MessengerCleanFileGroupItemList);
        ArrayList arrayList = new ArrayList();
        for (Object next : fileGroupItems) {
            // Cancellation is checked before each item, so items after the cancel point keep their
            // flags and are not counted.
            if (canceler.isCancelled()) {
                break;
            }
            CacheItem result = (CacheItem) next;
            File file = new File(result.getFullPath());
            long totalSize = result.getTotalSize();
            boolean delete;
            // An item already flagged as deleted, or whose file is already gone, counts as deleted
            // without touching the disk; e.g. a 2 MB item removed elsewhere still adds 2 MB to
            // deletedTotalSize.
            if (result.isDeletedItem() || !file.exists()) {
                delete = true;
            } else {
                delete = file.delete();
            }
            if (delete) {
                deletedTotalSize += totalSize;
                deletedTotalCount++;
                arrayList.add(result.getFullPath());
            }
            // A failed delete clears the flag, so the item appears again in later getGroupItems
            // lists.
            result.setDeletedItem(delete);
        }
        // Only paths counted as deleted are passed on; the array is empty if nothing was removed
        // or the run was cancelled before the first item.
        BaseFileUtils.requestScanFile(context, (String[]) arrayList.toArray(new String[arrayList.size()]));
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        ParamMap paramMap = new ParamMap(getClass());
        EventTaxiHub.postTo(EventType.MessengerCleanFileBegin, paramMap, SenderItemType.CleanMessengerMediaFile);
    }

    @Override
    public final void onFinished() {
        super.onFinished();
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.MessengerCleanFileGroupItemList, fileGroupItems);
        paramMap.put(ParamKey.MessengerCleanFileDeletedTotalSize, deletedTotalSize);
        paramMap.put(ParamKey.MessengerCleanFileDeletedTotalCount, deletedTotalCount);
        EventTaxiHub.postTo(EventType.MessengerCleanFileFinish, paramMap, SenderItemType.CleanMessengerMediaFile);
    }

}
