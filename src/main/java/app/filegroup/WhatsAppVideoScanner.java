/*
 * Picks video files out of three folders under external storage for a statistics group; one of
 * them is shared with the matching image scanner. The base-class constructor registers them.
 * addItem claims a file still at category 0 whose name ends in ".mp4" in any letter case, or whose
 * content is detected as video, setting category 2 and attaching it.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class WhatsAppVideoScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "WhatsAppVideoFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf(
                "/WhatsApp/Media/WhatsApp Video",
                "/WhatsApp/Media/WhatsApp Animated Gifs",
                "/WhatsApp/.Shared"
        );
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                // Only a ".mp4" name skips the detector; other files, such as those in the
                // animated-gif folder, go through content detection.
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
    /**
     * Checks the three scanned folders plus one app-data folder outside them; the first one that
     * exists ends the check.
     */
    public static boolean isFolderExist() {
        return (new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/com.whatsapp").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Video").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Animated Gifs").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/WhatsApp/.Shared").exists()
        );
    }
}
