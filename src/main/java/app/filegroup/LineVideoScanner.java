/*
 * Picks video files out of one cache folder under external storage for a statistics group. The
 * base-class constructor registers the folder. addItem claims a file still at category 0 only when
 * the content detector calls it a video, with no file-name shortcut.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class LineVideoScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "LineVideoFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf("/Android/data/jp.naver.line.android/cache/mm");
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                // Setting category 2 before attaching marks the file as taken for any later
                // category-0 check.
                if (MediaTypeDetector.isVideo(cacheFileItem.getFile())) {
                    cacheFileItem.setCategory(2);
                    attachItem(cacheFileItem);
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isFolderExist() {
        return new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/jp.naver.line.android/cache/mm").exists();
    }
}
