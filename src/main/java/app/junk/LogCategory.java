package app.junk;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

/**
 * The thumbnail database files (".thumbdata...") under /DCIM/.thumbnails. Cleaning them also clears
 * the media store's thumbnail table, which indexes them.
 */
public class LogCategory extends AbstractJunkGroup {

    public LogCategory() {
        pathSet.add("/DCIM/.thumbnails");
    }

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem fileItem = (CacheFileItem) item;
            if (fileItem.getName().startsWith(".thumbdata")) {
                attachItem(fileItem);
                return true;
            }
        }
        return false;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FIXED_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "ThumbnailDataGroup";
    }
}
