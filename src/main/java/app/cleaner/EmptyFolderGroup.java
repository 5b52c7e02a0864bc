/*
 * Collects folders from the full file scan as empty-folder junk, and counts each one as a fixed
 * 4096 bytes instead of measuring it. addItem screens a candidate by its name, path fragments,
 * writability, skipped descendants and the public Downloads path. A folder that passes is attached
 * together with every descendant directory through addAllSubItems. refreshDeletedAbleSize
 * re-measures attached folders and flags any that now hold data with setDeletedItem.
 * getDeleteAbleSize skips flagged folders and getDeletedTotalSize counts them, each reading
 * groupItems under its lock.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;
import app.cache.CacheDirectoryItem;
import app.cache.CacheItem;

public class EmptyFolderGroup extends AbstractJunkGroup {

    /**
     * Flat per-folder size used by both totals, so three countable folders give 12288 bytes.
     */
    public static final int EMPTY_FOLDER_SIZE = 4096;
    public static final List IGNORED_FOLDER_NAMES = Arrays.asList("DCIM", "LOST.DIR", ".NOMEDIA", "NPKI");  //NPKI 금융 인증서 관련 폴더

    //is Download folder check
    public static final List DOWNLOAD_PATHS = Arrays.asList(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

    public static final List IGNORED_PATH_FRAGMENTS = Arrays.asList("/NPKI/");

    @Override
    public boolean addItem(CacheDirectoryItem item) {
        String name = item.getName();
        // The name is upper-cased before the lookup, so "dcim" or "Lost.Dir" are refused like the
        // listed entries; list entries must stay upper case for this match to work.
        if (IGNORED_FOLDER_NAMES.contains(name.toUpperCase())) {
            return false;
        }

        String path = item.getFullPath();
        // The full path is upper-cased, so "/storage/x/npki/a" contains "/NPKI/" and is refused
        // even though the folder's own name passed the check above.
        if (IGNORED_PATH_FRAGMENTS.stream().anyMatch(fragment -> path.toUpperCase().contains((String) fragment))) {
            return false;
        }

        if (isIgnoreFolder(item)) {
            return false;
        }

        // Only the Downloads folder itself matches this absolute-path comparison; its subfolders
        // are not refused by this check.
        File file = new File(item.getFullPath());
        String target = file.getAbsolutePath();

        if (DOWNLOAD_PATHS.contains(target)) {
            return false;
        }

        attachItem(item);
        addAllSubItems(item);

        return true;
    }


    /**
     * Attaches descendant directories depth first; recursion stops at a null or skipped item, so
     * neither that item nor anything below it is attached.
     */
    public final void addAllSubItems(CacheDirectoryItem item) {
        if (item == null || item.isSkip()) {
            return;
        }

        Collection<CacheDirectoryItem> subItems = item.getAllDirectoryItem();
        for (CacheDirectoryItem subItem: subItems) {
            attachItem(subItem);
            addAllSubItems(subItem);
        }
    }


    /**
     * A folder is ignored when the process can't write to it, or when it or any folder below it is
     * null or marked skip.
     */
    public boolean isIgnoreFolder(CacheDirectoryItem item) {
        File folder = new File(item.getFullPath());
        if (!folder.canWrite()) {
            return true;
        }
        return hasSkippedSubItem(item);
    }

    /**
     * Returns true as soon as any node in the subtree is null or skipped; an unskipped item with
     * no subdirectories yields false.
     */
    public static boolean hasSkippedSubItem(CacheDirectoryItem item) {
        if (item == null || item.isSkip()) {
            return true;
        }

        Collection<CacheDirectoryItem> subItems = item.getAllDirectoryItem();
        for (CacheDirectoryItem subItem: subItems) {
            if (hasSkippedSubItem(subItem)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void refreshDeletedAbleSize() {
        synchronized (groupItems) {
            for (CacheItem groupItem : groupItems) {
                if (groupItem.isDeletedItem()) {
                    continue;
                }

                // The cast holds because addItem and addAllSubItems attach only CacheDirectoryItem
                // objects.
                CacheDirectoryItem directoryItem = (CacheDirectoryItem) groupItem;
                directoryItem.refreshDirectorySize();
                if (directoryItem.getTotalSize() > 0) {
                    groupItem.setDeletedItem(true);
                }
            }
        }
    }

    @Override
    public long getDeleteAbleSize(Integer... exceptTypes) {
        List<Integer> exceptList = null;
        if (exceptTypes != null && exceptTypes.length > 0) {
            exceptList = Arrays.asList(exceptTypes);
        }

        long retval = 0;

        synchronized (groupItems) {
            for (CacheItem item: groupItems) {
                if (exceptList != null && exceptList.contains(item.getCategory())) {
                    continue;
                }

                if (item.isDeletedItem()) {
                    continue;
                }

                // Each non-excluded, unflagged folder adds EMPTY_FOLDER_SIZE whatever its real
                // size.
                retval += EMPTY_FOLDER_SIZE;
            }
        }

        return retval;
    }

    @Override
    public long getDeletedTotalSize() {
        long deletedTotalSize = 0;

        synchronized (groupItems) {
            for (CacheItem item : groupItems) {
                if (item.isDeletedItem()) {
                    deletedTotalSize += EMPTY_FOLDER_SIZE;
                }
            }
        }

        return deletedTotalSize;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FULL_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "EmptyDirectoryGroup";
    }
}
