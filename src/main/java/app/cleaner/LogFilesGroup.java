/*
 * Attaches files from the full file scan whose type is log, except files whose names end in
 * upper-case GPS.LOG.
 */
package app.cleaner;

import app.cache.CacheFileItem;
import app.cache.CacheItem;
import app.cleanup.AbstractJunkGroup;
import app.cleanup.JunkGroup;

public class LogFilesGroup extends AbstractJunkGroup {

    @Override
    public boolean addItem(CacheItem item) {
        if (item instanceof CacheFileItem) {
            CacheFileItem fileItem = (CacheFileItem) item;
            // endsWith is case sensitive, so the exclusion matches only that exact upper-case
            // suffix.
            if (fileItem.isEqualFileType("log") && !fileItem.getName().endsWith("GPS.LOG")) {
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
        return "LogFilesGroup";
    }

}
