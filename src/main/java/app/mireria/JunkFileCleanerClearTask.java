/*
 * Carries out deletion and result queries for junk groups; the action and its inputs are read from
 * a ParamMap, and the outcome is written back into that same map. ACTION_CLEAR deletes either a
 * given item list or the whole group, then stores the deleted byte count and whether the group's
 * class is one of the default-check groups. ACTION_REMAINED and ACTION_LAST_RESULT look up the
 * default-check or safe group classes on the scanner and report the non-empty groups with their
 * summed deletable size. Paths beginning with /data/ are not deleted by path here; internal app
 * caches are cleared through a system-wide cache clear call instead.
 */
package app.mireria;

import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;
import app.cache.PackageCacheInfo;
import app.cleaner.InternalCacheGroup;
import app.cleaner.UninstalledAppGroup;
import app.cleanup.JunkGroup;
import app.event.ParamKey;
import app.event.ParamMap;
import app.log.Logger2;
import app.scan4.JunkScanner;
import app.task3.Startable;
import app.util4.BaseFileUtils;
import app.util4.StorageUtils;
import app.junk.LogCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class JunkFileCleanerClearTask implements Startable {
    public static final int ACTION_CLEAR = 1;
    public static final int ACTION_REMAINED = 2;
    public static final int ACTION_LAST_RESULT = 3;

    public final JunkScanner scanner;
    public final List defaultCheckCleanGroups;
    public final List safeCleanGroups;

    public JunkFileCleanerClearTask(JunkScanner scanner, List safeCleanGroups, List defaultCheckCleanGroups) {
        this.scanner = scanner;
        this.safeCleanGroups = safeCleanGroups;
        this.defaultCheckCleanGroups = defaultCheckCleanGroups;
    }

    /**
     * Example: a directory item that reports size 0 and has 3 children counts as 4096 * (1 + 3) =
     * 16384 bytes. Any other item returns its own total size.
     */
    public static long getItemSize(CacheItem item) {
        if (item instanceof CacheDirectoryItem &&
                0 == item.getTotalSize()) {
            // 0 사이즈인 경우, 디렉토리 사이즈의 연산상태가 아님. 디렉토리사이즈에 얼만큼을 더할지 결정해야함.
            // 디렉토리 목록일 때는 전체 디렉토리 항목의 수에 good사이즈를 곱함(디렉토리가 점유하는 사이즈라고 봄)
            return 4096 * (1 + ((CacheDirectoryItem) item).getChildItemCount());
        } else {
            return item.getTotalSize();
        }
    }

    /**
     * Returns the deletable size read from the group, not a measure of what was actually removed.
     * For the internal cache group, every app cache is cleared at once and all items are marked
     * deleted; any other group has its items deleted one by one by path.
     */
    public final long deleteGroupItems(JunkGroup group) {
        if (group instanceof InternalCacheGroup) {
            StorageUtils.clearAppsCache(scanner.getContext(), new EmptyPackageDataObserver());
            long deleteAbleSize = group.getDeleteAbleSize();
            Iterator i = group.getItemSet().iterator();
            while (i.hasNext()) {
                ((CacheItem) i.next()).setDeletedItem(true);
            }
            return deleteAbleSize;
        } else {
            long deleteAbleSize = group.getDeleteAbleSize();
            List groupItems = new ArrayList();

            if (group instanceof UninstalledAppGroup) {
                // Items of this group are per-package records, so their inner junk items are
                // flattened into the deletion list.
                for (PackageCacheInfo pci : (Set<PackageCacheInfo>)group.getItemSet()) {
                    groupItems.addAll(pci.getJunkItemSet());
                }
            } else {
                groupItems.addAll(group.getItemSet());
            }

            if (!groupItems.isEmpty()) {
                Iterator iter = groupItems.iterator();
                while (iter.hasNext()) {
                    CacheItem item = (CacheItem)iter.next();
                    // Items already marked deleted, and those under /data/, are left alone.
                    if (!item.isDeletedItem() && !item.getFullPath().startsWith("/data/")) {
                        String path = item.getFullPath();
                        if (!TextUtils.isEmpty(path)) {
                            if (BaseFileUtils.delete(path)) {
                                // 원본파일이 삭제되면 미디어스캐너에도 적용된다.
                                BaseFileUtils.requestScanFile(scanner.getContext(), path);
                            }
                            // The item is marked deleted even if the delete call fails, so later
                            // calls in this class do not try it again.
                            item.setDeletedItem(true);
                        }
                    }
                }
            }
            return deleteAbleSize;
        }
    }

    /**
     * delete cache items from File and MediaContents
     *
     * @param group groups for cleanup
     * @param deleteItems delete items of group for cleanup
     * @return deleted size
     */
    public final long deleteItemsAndSum(JunkGroup group, List deleteItems) {
        long deletedSize = 0;
        // An empty list returns 0 before any cache clear or file deletion happens.
        if (deleteItems.isEmpty()) {
            return 0;
        }
        if (group instanceof InternalCacheGroup) {
            StorageUtils.clearAppsCache(scanner.getContext(), new EmptyCacheClearObserver());
            // For internal caches the passed list is only checked for emptiness. Every item in the
            // group is treated as a PackageCacheInfo, and its internal cache size is summed.
            Iterator i = group.getItemSet().iterator();
            CacheItem item;
            while(i.hasNext()) {
                item = (CacheItem)i.next();
                PackageCacheInfo pci = (PackageCacheInfo)item;
                deletedSize += pci.getInternalCacheSize();
                pci.getInternalCacheDirectoryItem().setDeletedItem(true);
            }
        } else {
            Iterator i = deleteItems.iterator();
            CacheItem item;
            while(i.hasNext()) {
                item = (CacheItem)i.next();

                // Items already deleted still count toward the total, so repeating a request
                // reports the same size again.
                if (item.isDeletedItem()) {
                    deletedSize += getItemSize(item);
                } else {
                    // /data/ paths are skipped and add nothing to the total.
                    if (item.getFullPath().startsWith("/data/")) {
                        continue;
                    }
                    deletedSize += getItemSize(item);
                    String path = item.getFullPath();
                    if (!TextUtils.isEmpty(path)) {
                        if (BaseFileUtils.delete(path)) {
                            // 원본파일이 삭제되면 미디어스캐너에도 적용된다.
                            BaseFileUtils.requestScanFile(scanner.getContext(), path);
                        }
                        item.setDeletedItem(true);
                    }
                }
            }
        }
        return deletedSize;
    }

    /**
     * Returns a pair: the groups, in list order, whose deletable size is positive, and the sum of
     * those sizes. Classes the scanner has no group for are skipped.
     */
    public final Pair collectNonEmptyGroups(List groupClazzList) {
        long totalSize = 0;
        ArrayList result = new ArrayList();
        Iterator i = groupClazzList.iterator();
        while(i.hasNext()) {
            Class clazz = (Class)i.next();
            JunkGroup group = scanner.findAbsGroup(clazz);
            if (group != null) {
                long size = group.getDeleteAbleSize();
                if (size > 0) {
                    totalSize += size;
                    result.add(group);
                }
            }
        }
        return Pair.create(result, totalSize);
    }

    @Override
    public void start(ParamMap param) {
        int action;
        if (param.containsKey(ParamKey.FileCleanAction)) {
            action = param.getInt(ParamKey.FileCleanAction);
        } else {
            throw new IllegalArgumentException(ParamKey.FileCleanAction + " needed");
        }

        // A clear request that lacks the group or the item list falls through to the else branch,
        // where action 1 matches neither query and throws.
        if (ACTION_CLEAR == action &&
                param.containsKey(ParamKey.FileCleanGroup) &&
                param.containsKey(ParamKey.FileCleanGroupItems)) {
            JunkGroup group = (JunkGroup)param.get(ParamKey.FileCleanGroup);
            if (group instanceof LogCategory) {
                try {
                    // Cleaning the log category also removes every external image thumbnail row
                    // from MediaStore. A NullPointerException there is logged, and the clear
                    // continues.
                    scanner.getContext().getContentResolver().delete(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,null,null);
                } catch (NullPointerException e) {
                    Logger2.exception(e);
                }
            }
            List groupItems = (List)param.get(ParamKey.FileCleanGroupItems);

            try {
                long deletedSize = 0;
                if (group != null) {
                    // A null item list means the whole group is deleted.
                    if (groupItems != null) {
                        deletedSize = deleteItemsAndSum(group, groupItems);
                    } else {
                        deletedSize = deleteGroupItems(group);
                    }

                    param.put(ParamKey.FileCleanDeletedSize, deletedSize);

                    boolean isDefaultCheckGroup = false;

                    for (Class c : (List<Class>) defaultCheckCleanGroups) {
                        // The match is on exact class, so a subclass of a default-check group
                        // counts as not default.
                        if (c.equals(group.getClass())) {
                            isDefaultCheckGroup = true;
                            break;
                        }
                    }

                    param.put(ParamKey.IsFileCleanDefaultCheckGroup, isDefaultCheckGroup);
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
        } else {
            Pair result;
            if (ACTION_REMAINED == action) {
                result = collectNonEmptyGroups(defaultCheckCleanGroups);
                param.put(ParamKey.FileCleanDefaultGroupList, result.first);
                param.put(ParamKey.TotalSize, result.second);
            } else if (ACTION_LAST_RESULT == action) {
                result = collectNonEmptyGroups(safeCleanGroups);
                param.put(ParamKey.FileCleanGroupList, result.first);
                param.put(ParamKey.TotalSize, result.second);
            } else {
                throw new IllegalArgumentException("JunkFileCleanerClearTask");
            }
        }
    }
}
