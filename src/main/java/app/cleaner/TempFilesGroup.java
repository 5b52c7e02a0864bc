/*
 * Attaches files from the full file scan whose type is tmp or temp; any other item, including a
 * directory, is refused with false.
 */
package app.cleaner;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

public class TempFilesGroup extends AbstractJunkGroup {

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem fileItem = (CacheFileItem) item;
            // Either type qualifies, so a.tmp and b.temp are both attached.
            if (fileItem.isEqualFileType("tmp") || fileItem.isEqualFileType("temp")) {
                attachItem(fileItem);
                return true;
            }
        }
        return false;
    }

    @Override
    public JunkGroup.ScanType getTargetScanType() {
        return JunkGroup.ScanType.FILE_FULL_SCAN;
    }

    @Override
    public String getStatisticsGroupName() {
        return "TempFilesGroup";
    }
}
