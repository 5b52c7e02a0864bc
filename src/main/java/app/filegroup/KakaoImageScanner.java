/*
 * Picks image files out of one app-data folder under external storage for a statistics group. The
 * base-class constructor registers the folder as a scan path. addItem then takes a file only if it
 * is still at category 0, is not one of the three excluded file types, and is detected as an image
 * by its content.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class KakaoImageScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "KakaoImageFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf("/Android/data/com.kakao.talk/contents");
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                // The exclusions are tested first, so excluded files never reach the content
                // detector.
                if (!cacheFileItem.isEqualFileType(".bg") && !cacheFileItem.isEqualFileType("ill") && !cacheFileItem.isEqualFileType("thumb")) {
                    if (MediaTypeDetector.isImage(cacheFileItem.getFile())) {
                        cacheFileItem.setCategory(1);
                        attachItem(cacheFileItem);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isFolderExist() {
        return new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/com.kakao.talk/contents").exists();
    }
}
