/*
 * Picks image files out of two folders under external storage for a statistics group. The
 * base-class constructor registers those folders as scan paths. addItem then claims each file that
 * is still at category 0 and looks like an image, setting category 1 and attaching it.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class FacebookMessengerImageScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "FacebookMessengerImageFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf(
                "com.facebook.orca/fb_temp",
                "Pictures/Messenger"
        );
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                // Lower-casing makes the suffix test case-insensitive, so "IMG.JPEG" matches; the
                // content check only runs when neither suffix does.
                if (cacheFileItem.getFile().getName().toLowerCase().endsWith(".jpg")
                        || cacheFileItem.getFile().getName().toLowerCase().endsWith(".jpeg")
                        || MediaTypeDetector.isImage(cacheFileItem.getFile())) {
                    cacheFileItem.setCategory(1);
                    attachItem(cacheFileItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static, so it can be asked before any scanner exists; true if either scanned folder exists.
     */
    public static boolean isFolderExist() {
        return (new File(StorageUtils.getExternalStorageDirectory(), "com.facebook.orca/fb_temp").exists()) ||
                (new File(StorageUtils.getExternalStorageDirectory(), "Pictures/Messenger").exists());
    }
}
