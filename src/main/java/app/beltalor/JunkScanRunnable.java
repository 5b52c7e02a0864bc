/*
 * Runnable that deletes the junk groups left checked and records the outcome. It shows the
 * progress dialog through the fragment's main handler and takes groups from the manager: the
 * current scan, else the last unsolved scan. It builds checked headers from them and, for each
 * checked group, fires a clean action and adds its size to the fragment's extraData, timestamp and
 * totalSize. Afterwards it writes the remaining groups, sizes, issue flag, per-group map and
 * deleted total back to JunkFileCleanerManager, then posts the hide runnable.
 */
package app.beltalor;

import com.dorvira.alyac.event.Event;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.action.SenderItemType;
import app.cache.CacheItem;
import app.cleaner.EmptyFolderGroup;
import app.cleanup.JunkGroup;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.filecleaner.ui.CheckedGroupHeader;
import app.filecleaner.ui.FileCleanGroupBuilder;
import app.list.item.TitledItem;

import board.BoardKey;
import board.PublicBoard;

public final class JunkScanRunnable implements Runnable {
    public final BeltaLorProgressFragment fragment;

    public JunkScanRunnable(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BeltaLorProgressFragment referObject = this.fragment;
        // Posted, not called, so the dialog is shown on the handler's thread while this method
        // carries on.
        referObject.mainHandler.post(new ShowProgressRunnable(this));
        JunkFileCleanerManager junkFileCleanerManager = JunkFileCleanerManager.INSTANCE;

        // With neither a current issue nor an unsolved last scan, the builder receives this empty
        // list.
        List<JunkGroup> junkGroupList = Collections.emptyList();
        if (junkFileCleanerManager.isIssueDetected()) {
            junkGroupList = junkFileCleanerManager.getJunkGroupList();
        } else if (junkFileCleanerManager.checkExistUnsolvedProblems()) {
            junkGroupList = junkFileCleanerManager.getLastJunkGroupList();
        }

        List<TitledItem> checkedGroupList = null;
        // If the builder throws, checkedGroupList stays null, so cleaning and the manager update
        // are skipped but the dialog is still hidden.
        try {
            FileCleanGroupBuilder fileCleanGroupBuilder = new FileCleanGroupBuilder();
            checkedGroupList = fileCleanGroupBuilder.get(referObject.getContext(), junkGroupList);
        } catch (Exception unused) {
        }

        if (checkedGroupList != null && checkedGroupList.size() > 0) {
            for (int i = 0; i < checkedGroupList.size(); i++) {
                TitledItem groupItem = checkedGroupList.get(i);
                // Only CheckedGroupHeader items carry selections; any other TitledItem in the list
                // is passed over.
                if (groupItem instanceof CheckedGroupHeader) {
                    CheckedGroupHeader header = (CheckedGroupHeader)groupItem;
                    if (header.getCheckedItemSize() > 0) {
                        Map<JunkGroup, List<CacheItem>> m = header.getCheckedItem();
                        for (JunkGroup junkGroup : m.keySet()) {
                            List<CacheItem> junkItems = m.get(junkGroup);
                            // timestamp is still 0 before anything has been deleted, so the three
                            // board values are invalidated before the first recorded deletion and
                            // skipped afterwards.
                            if (referObject.timestamp == 0) {
                                PublicBoard publicBoard = PublicBoard.INSTANCE;
                                publicBoard.invalidate(BoardKey.JunkFileCleanedTimeAtCancel);
                                publicBoard.invalidate(BoardKey.JunkFileCleanedTime);
                                publicBoard.invalidate(BoardKey.JunkFileCleanedSize);

                            }
                            ParamMap param = new ParamMap(referObject.getClass());
                            param.put(ParamKey.FileCleanGroup, junkGroup);
                            param.put(ParamKey.FileCleanGroupItems, junkItems);
                            long sizeForDelete = 0;
                            if (junkGroup instanceof EmptyFolderGroup) {
                                // Each empty folder counts as 4096 instead of a sum of item sizes;
                                // 3 folders give 12288.
                                sizeForDelete = 4096 * junkItems.size();
                            } else {
                                for (CacheItem cacheItem : junkItems) {
                                    sizeForDelete += cacheItem.getTotalSize();
                                }
                            }
                            // The clean action starts for every checked group, even when its
                            // computed size is 0.
                            SenderItemType.CleanJunkFile.getItem().startAction(new Event(EventType.OnBtnClicked, param));
                            // Only positive sizes are recorded, keyed by the group's class name,
                            // so groups of the same class add up: 100 then 50 stores 150.
                            // timestamp grows and totalSize shrinks by the same amount.
                            if (sizeForDelete > 0) {
                                if (referObject.extraData.containsKey(junkGroup.getClass().getName())) {
                                    sizeForDelete += referObject.extraData.get(junkGroup.getClass().getName());

                                }
                                referObject.extraData.put(junkGroup.getClass().getName(), sizeForDelete);
                                referObject.timestamp += sizeForDelete;
                                referObject.totalSize -= sizeForDelete;
                            }
                            // Removing each cleaned group leaves junkGroupList holding only the
                            // groups that were not cleaned.
                            junkGroupList.remove(junkGroup);
                        }

                    }
                }
            }

            junkFileCleanerManager.setJunkGroupList(junkGroupList);
            // The deletable size is reported only while groups remain; an empty list gives 0
            // whatever totalSize holds.
            junkFileCleanerManager.setScanDeleteAbleSize(junkGroupList.size() > 0 ? referObject.totalSize : 0);
            junkFileCleanerManager.setIssueDetected(junkGroupList.size() > 0);
            junkFileCleanerManager.setResultGroupNameNSizeMap(referObject.extraData);
            junkFileCleanerManager.setResultDeletedSize(referObject.timestamp);
        }
        // Posted on every path, including when the builder failed or nothing was checked.
        referObject.mainHandler.post(new HideProgressRunnable(this));
    }
}
