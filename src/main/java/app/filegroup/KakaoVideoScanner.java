/*
 * Picks video files out of the same app-data folder the image scanner beside it uses, for its own
 * statistics group. addItem applies that scanner's filters but asks the detector for video and
 * sets category 2. A file either scanner has claimed is therefore skipped by the other's
 * category-0 check.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class KakaoVideoScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "KakaoVideoFileGroup";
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
                if (!cacheFileItem.isEqualFileType(".bg") && !cacheFileItem.isEqualFileType("ill") && !cacheFileItem.isEqualFileType("thumb")) {
                    // There is no file-name shortcut here; every remaining file is checked by its
                    // content.
                    if (MediaTypeDetector.isVideo(cacheFileItem.getFile())) {
                        cacheFileItem.setCategory(2);
                        attachItem(cacheFileItem);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when the one scanned folder exists.
     */
    public static boolean isFolderExist() {
        return new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/com.kakao.talk/contents").exists();
    }
}
