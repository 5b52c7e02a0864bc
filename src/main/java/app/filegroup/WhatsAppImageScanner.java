/*
 * Picks image files out of two folders under external storage for a statistics group. The
 * base-class constructor registers them. addItem claims a file still at category 0 whose name ends
 * in ".jpg" in any letter case, or whose content is detected as an image, setting category 1 and
 * attaching it. The matching video scanner also scans the second folder.
 */
package app.filegroup;

import java.io.File;
import java.util.Set;

import kotlin.collections.SetsKt;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.scan4.MediaTypeDetector;
import app.util4.StorageUtils;

public class WhatsAppImageScanner extends MediaFolderScanner {

    @Override
    public String getStatisticsGroupName() {
        return "WhatsAppImageFileGroup";
    }

    @Override
    public Set<String> getMediaRootFolders() {
        return SetsKt.hashSetOf(
                "/WhatsApp/Media/WhatsApp Images",
                "/WhatsApp/.Shared"
        );
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem cacheFileItem = (CacheFileItem) item;
            if (cacheFileItem.getCategory() == 0) {
                if (cacheFileItem.getFile().getName().toLowerCase().endsWith(".jpg") ||
                        MediaTypeDetector.isImage(cacheFileItem.getFile())) {
                    cacheFileItem.setCategory(1);
                    attachItem(cacheFileItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Also true when an app-data folder exists that is not among the scanned roots, so this can
     * report true while neither scanned folder is present.
     */
    public static boolean isFolderExist() {
        return (new File(StorageUtils.getExternalStorageDirectory(), "/Android/data/com.whatsapp").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Images").exists() ||
                new File(StorageUtils.getExternalStorageDirectory(), "/WhatsApp/.Shared").exists()
        );
    }
}
