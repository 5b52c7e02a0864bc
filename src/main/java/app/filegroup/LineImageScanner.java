/*
 * Picks image files out of two app-data folders under external storage for a statistics group. The
 * base-class constructor registers both folders. addItem claims any file still at category 0 that
 * the content detector calls an image, setting category 1 and attaching it; it returns false for
 * everything else, including items that are not CacheFileItem.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class LineImageScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "LineImageFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf(
                "/Android/data/jp.naver.line.android/storage/mo",
                "/Android/data/jp.naver.line.android/cache/mediapicker"
        );
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                if (MediaTypeDetector.isImage(cacheFileItem.getFile())) {
                    cacheFileItem.setCategory(1);
                    attachItem(cacheFileItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True if at least one of the two scanned folders exists.
     */
    public static boolean isFolderExist() {
        return (new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/jp.naver.line.android/storage/mo").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/jp.naver.line.android/cache/mediapicker").exists());
    }
}
