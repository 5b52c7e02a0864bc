/*
 * Picks video files out of two folders under external storage for a statistics group; the first
 * folder is shared with the matching image scanner. The base-class constructor registers the
 * folders. addItem claims a file still at category 0 by setting category 2 and attaching it, so a
 * file one scanner has already claimed fails the other's category check.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class FacebookMessengerVideoScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "FacebookMessengerVideoFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf(
                "com.facebook.orca/fb_temp",
                "Movies/Messenger"
        );
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                // A ".mp4" name, in any letter case, is accepted without calling the content
                // detector.
                if (cacheFileItem.getFile().getName().toLowerCase().endsWith(".mp4") ||
                        MediaTypeDetector.isVideo(cacheFileItem.getFile())) {
                    cacheFileItem.setCategory(2);
                    attachItem(cacheFileItem);
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isFolderExist() {
        return (new File(StorageUtils.getExternalStorageDirectory(), "com.facebook.orca/fb_temp").exists()) ||
                (new File(StorageUtils.getExternalStorageDirectory(), "Movies/Messenger").exists());
    }
}
