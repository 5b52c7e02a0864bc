/*
 * Tracks junk-file cleaning results on the shared PublicBoard. Scan-finish events set the total
 * and default-checked junk sizes and pick the app with the largest cache junk, and a clean action
 * subtracts the deleted size from those totals. Each board key is written through a Permit
 * requested in the field initializers, and the constructor registers the value each key resets to
 * when invalidated. A ScanFileCleanFinish has to arrive before any RefreshScanFileCleanFinish,
 * because only that event stores the group list that updateLargeJunkFileInApp iterates.
 */
package app.action;

import android.content.Context;
import android.text.TextUtils;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleaner.JunkCacheGroup;
import app.cleanup.JunkGroup;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.notification3.PromotedIssueNotifier;
import app.scan5.ScreenUsageTracker;
import app.security3.PackageUtils;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JunkFileCleanHandler extends SuggestionItem {
    /**
     * Deletable size of the groups checked by default, as reported at scan finish; cleaning a
     * default-checked group subtracts its deleted size from it.
     */
    public long defaultCheckJunkSize;
    /**
     * Groups from the last ScanFileCleanFinish event. updateLargeJunkFileInApp reads this list,
     * including on refresh events, which do not replace it.
     */
    public ArrayList junkFileGroupList;
    public final Permit totalJunkSizePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.TotalJunkSize);
    public final Permit defaultCheckJunkSizePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.DefaultCheckJunkSize);
    public final Permit junkFileCleanedTimePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.JunkFileCleanedTime);
    public final Permit junkFileCleanedSizePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.JunkFileCleanedSize);
    public final Permit largeJunkFileInAppSizePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.LargeJunkFileInAppSize);
    public final Permit largeJunkFileInAppPackageNamePermit = PublicBoard.INSTANCE.requestPermit(BoardKey.LargeJunkFileInAppPackageName);
    /**
     * Total junk size from the latest scan, reduced by the deleted size of each clean.
     */
    public long totalJunkSize;

    /**
     * Registers reset values: sizes go back to 0 and the package name to an empty string when
     * invalidated, while the cleaned-time key uses a JunkFileCleanedInvalidator instead of a plain
     * value.
     */
    public JunkFileCleanHandler() {
        PublicBoard.INSTANCE.putInvalidator(this.totalJunkSizePermit, 0L);
        PublicBoard.INSTANCE.putInvalidator(this.defaultCheckJunkSizePermit, 0L);
        PublicBoard.INSTANCE.putInvalidator(this.junkFileCleanedTimePermit, new JunkFileCleanedInvalidator());
        PublicBoard.INSTANCE.putInvalidator(this.junkFileCleanedSizePermit, 0L);
        PublicBoard.INSTANCE.putInvalidator(this.largeJunkFileInAppSizePermit, 0L);
        PublicBoard.INSTANCE.putInvalidator(this.largeJunkFileInAppPackageNamePermit, "");
    }

    @Override
    public ItemProvider getItemType() {
        return SenderItemType.CleanJunkFile;
    }

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        // Rejects events that lack the group or its items, since both are read below to update the
        // large-app junk keys.
        if (event == null || !event.params.containsKey(ParamKey.FileCleanGroup) || !event.params.containsKey(ParamKey.FileCleanGroupItems)) {
            throw new IllegalAccessError("have to contain FileCleanGroup, FileCleanGroupItems");
        }
        // Marks the params as a clean action before they are handed to the clearing task.
        event.params.put(ParamKey.FileCleanAction, 1);
        TaskRegistry.FileCleaning.getTask("JUNK_FILE_CLEANER_CLEAR", false).start(event.params);
        // The deleted size is read back from the same params after start returns and defaults to 0
        // when the key is absent, so a clean that reports nothing leaves the totals unchanged.
        long usage = event.params.getLong(ParamKey.FileCleanDeletedSize, 0L);
        boolean isFileCleanDefaultGroup = event.params.getBoolean(ParamKey.IsFileCleanDefaultCheckGroup, false);
        this.totalJunkSize -= usage;
        // Only a clean of the default-checked group lowers the default-checked size: a default of
        // 300 and a usage of 120 gives 180, while a non-default group leaves 300.
        if (isFileCleanDefaultGroup) {
            this.defaultCheckJunkSize -= usage;
        }
        PublicBoard.INSTANCE.write(this.totalJunkSizePermit, Long.valueOf(this.totalJunkSize));
        saveDefaultCheckJunkSize(this.defaultCheckJunkSize);
        PublicBoard.INSTANCE.write(this.junkFileCleanedTimePermit, Long.valueOf(System.currentTimeMillis()));
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.JunkFileCleanedTime.name());
        // Cleaned size accumulates across cleans: a stored 200 plus a usage of 50 writes 250.
        PublicBoard.INSTANCE.write(this.junkFileCleanedSizePermit, Long.valueOf(PublicBoard.INSTANCE.read(BoardKey.JunkFileCleanedSize, 0L).longValue() + usage));
        JunkGroup group = (JunkGroup) event.params.get(ParamKey.FileCleanGroup);
        List<CacheItem> items = (List) event.params.get(ParamKey.FileCleanGroupItems);
        // Only cache groups can hold the app recorded as the largest junk owner, so other groups
        // skip this check.
        if ((group instanceof JunkCacheGroup) && items != null && !items.isEmpty()) {
            String largeJunkInAppPackageName = PublicBoard.INSTANCE.read(BoardKey.LargeJunkFileInAppPackageName, "");
            // With no recorded package name, only the size key is reset. Otherwise both keys are
            // reset once a cleaned directory item belongs to that package, compared
            // case-insensitively by full path, and the loop stops at the first match.
            if (TextUtils.isEmpty(largeJunkInAppPackageName)) {
                PublicBoard.INSTANCE.invalidate(BoardKey.LargeJunkFileInAppSize);
            } else {
                Iterator<CacheItem> it = items.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CacheItem cacheItem = it.next();
                    if (cacheItem instanceof CacheDirectoryItem) {
                        CacheDirectoryItem cacheDirectoryItem = (CacheDirectoryItem) cacheItem;
                        if (cacheDirectoryItem.getAppItem() != null && largeJunkInAppPackageName.equalsIgnoreCase(cacheDirectoryItem.getAppItem().getFullPath())) {
                            PublicBoard.INSTANCE.invalidate(BoardKey.LargeJunkFileInAppPackageName);
                            PublicBoard.INSTANCE.invalidate(BoardKey.LargeJunkFileInAppSize);
                            break;
                        }
                    }
                }
            }
        }
        // Refreshes the ongoing shortcut notification after the board values above have been
        // updated.
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    public final void saveDefaultCheckJunkSize(long saveDefaultCheckJunkSize) {
        // Clamps to 0, so a default of 100 with 150 deleted writes 0 rather than -50.
        if (saveDefaultCheckJunkSize < 0) {
            saveDefaultCheckJunkSize = 0;
        }
        PublicBoard.INSTANCE.write(this.defaultCheckJunkSizePermit, Long.valueOf(saveDefaultCheckJunkSize));
    }

    @Override
    public void onEvent(Event event) {
        // Only the two scan-finish event types are handled; any other event is ignored.
        if (event.type == EventType.ScanFileCleanFinish || event.type == EventType.RefreshScanFileCleanFinish) {
            if (event.type == EventType.ScanFileCleanFinish) {
                boolean isCanceled = event.params.getBoolean(ParamKey.IsCancel, false);
                this.totalJunkSize = event.params.getLong(ParamKey.TotalSize, 0L);
                this.junkFileGroupList = (ArrayList) event.params.get(ParamKey.FileCleanGroupList);
                this.defaultCheckJunkSize = event.params.getLong(ParamKey.FileCleanDefaultCheckDeleteAbleSize);
                updateLargeJunkFileInApp();
                PublicBoard.INSTANCE.write(this.totalJunkSizePermit, Long.valueOf(this.totalJunkSize));
                // A completed scan always saves its default-checked size. A canceled scan saves it
                // only when it is larger than the stored value, so a stored 500 and a canceled 300
                // keeps 500.
                if (!isCanceled || this.defaultCheckJunkSize > PublicBoard.INSTANCE.read(BoardKey.DefaultCheckJunkSize, 0L).longValue()) {
                    saveDefaultCheckJunkSize(this.defaultCheckJunkSize);
                }
                PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
            } else if (event.type == EventType.RefreshScanFileCleanFinish) {
                // A refresh replaces the total and recomputes the largest app from the group list
                // kept from the last full scan finish. It saves the default-checked size only when
                // that size is positive.
                this.totalJunkSize = event.params.getLong(ParamKey.TotalSize, 0L);
                PublicBoard.INSTANCE.write(this.totalJunkSizePermit, Long.valueOf(this.totalJunkSize));
                updateLargeJunkFileInApp();
                long defaultCheckJunkSize = event.params.getLong(ParamKey.FileCleanDefaultCheckDeleteAbleSize);
                if (defaultCheckJunkSize > 0) {
                    saveDefaultCheckJunkSize(defaultCheckJunkSize);
                }
            }
        }
    }

    public final void updateLargeJunkFileInApp() {
        // Starts at 0 and an empty name, which are written unchanged when no cache group or no
        // item exists.
        long largeJunkInAppSize = 0;
        String largeJunkInAppPackageName = "";
        Iterator it = this.junkFileGroupList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            JunkGroup group = (JunkGroup) it.next();
            // Every item in a cache group is cast to PackageCacheInfo. The strict comparison keeps
            // the first item on a tie, so sizes 40, 70, 70 select the second item.
            if (group instanceof JunkCacheGroup) {
                for (CacheItem item : group.getItemSet()) {
                    PackageCacheInfo packageCacheInfo = (PackageCacheInfo) item;
                    long junkSize = packageCacheInfo.getJunkSize();
                    if (largeJunkInAppSize < junkSize) {
                        largeJunkInAppSize = junkSize;
                        largeJunkInAppPackageName = item.getFullPath();
                    }
                }
                // Only the first cache group is examined.
                break;
            }
        }
        PublicBoard.INSTANCE.write(this.largeJunkFileInAppSizePermit, Long.valueOf(largeJunkInAppSize));
        PublicBoard.INSTANCE.write(this.largeJunkFileInAppPackageNamePermit, largeJunkInAppPackageName);
    }

    public void testSetJunkFileCleanedTime(Context context, long time) {
        // Only in debug mode: sets the cleaned time on the full-scan item and on the board, then
        // writes a fixed cleaned size of 1234.
        if (PackageUtils.isDebugMode(context)) {
            ((JunkFileFullScanAction) SenderItemType.FullScanJunkFile.getItem()).setJunkFileCleanedTime(time);
            PublicBoard.INSTANCE.write(this.junkFileCleanedTimePermit, Long.valueOf(time));
            ScreenUsageTracker.INSTANCE.invalidate(BoardKey.JunkFileCleanedTime.name());
            PublicBoard.INSTANCE.write(this.junkFileCleanedSizePermit, 1234L);
        }
    }
}
